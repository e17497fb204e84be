package com.dortalor.android.sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBilling
import com.google.ik_sdk.billing.CacheRemoveEntry
import com.google.ik_sdk.billing.CacheVersionRefresh
import com.google.ik_sdk.billing.ClearCacheAction
import com.google.ik_sdk.billing.LoadBillingCacheCoroutine
import com.google.ik_sdk.billing.SaveBillingCacheJob
import com.google.ik_sdk.billing.StorePurchaseCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The purchases of one type (products or subscriptions) kept in IKSdkDataStoreBilling, by product
 * id. The store holds a version (the save time); a cache whose version differs reloads before it
 * is read. load and flush run as their own jobs, since their callers already hold the mutex.
 */
class BillingCache(name: String) {
    val preferencesCacheKey = "sdk_billing_cache_$name"
    val preferencesVersionKey = "$preferencesCacheKey.version"
    val mutex = Mutex()
    val data: MutableMap<String, PurchaseInfo> = ConcurrentHashMap()
    var version = ""

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile
    private var loadJob: Job? = null

    @Volatile
    private var flushJob: Job? = null

    init {
        load()
    }

    suspend fun currentVersion(): String = IKSdkDataStoreBilling.getString(preferencesVersionKey, "")

    fun load() {
        loadJob = scope.launch { LoadBillingCacheCoroutine(this@BillingCache).load() }
    }

    fun flush() {
        flushJob = scope.launch { SaveBillingCacheJob(this@BillingCache)() }
    }

    /** Waits for a pending save, then reloads when another writer changed the store. */
    private suspend fun refresh() {
        flushJob?.join()
        loadJob?.join()
        CacheVersionRefresh(this).run()
        loadJob?.join()
    }

    suspend fun includesProduct(productId: String): Boolean {
        refresh()
        return data.containsKey(productId)
    }

    /** The held purchase, as last loaded (no reload: callers read it outside coroutines). */
    fun getDetails(productId: String): PurchaseInfo? = data[productId]

    suspend fun put(productId: String, details: String, signature: String?) {
        refresh()
        StorePurchaseCoroutine(this, productId, details, signature).store()
    }

    suspend fun remove(productId: String) {
        refresh()
        CacheRemoveEntry(this, productId).run()
    }

    suspend fun clear() {
        refresh()
        ClearCacheAction(this)()
    }
}

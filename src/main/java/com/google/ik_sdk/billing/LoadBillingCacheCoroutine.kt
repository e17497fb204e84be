/*
 * Rebuilds the in-memory purchase map from the stored billing string. Records are split on "#####"
 * and fields on ">>>>>". Field one keys the entry, and fields two and three fill its PurchaseInfo.
 * Reading and splitting run outside the cache mutex, while the map writes and the version stamp
 * run under it.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.android.sdk.billing.BillingCache
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBilling
import java.util.regex.Pattern

class LoadBillingCacheCoroutine(private val cache: BillingCache) {
    suspend fun load() {
        val mutex = cache.mutex
        val purchases: String = IKSdkDataStoreBilling.getString(cache.preferencesCacheKey, "")
        val pPurchases: Array<String> =
            purchases.split(Pattern.quote("#####").toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()

        mutex.lock()
        try {
            for (pPurchase in pPurchases) {
                if (!TextUtils.isEmpty(pPurchase)) {
                    val p: Array<String> =
                        pPurchase.split(Pattern.quote(">>>>>").toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()

                    try {
                        when {
                            // Three or more fields give data and signature, e.g. "a>>>>>b>>>>>c"
                            // maps a to (b, c), and extra fields are ignored; a lone field is
                            // skipped.
                            p.size > 2 -> cache.data[p[0]] =
                                PurchaseInfo(p[1], p[2])
                            p.size > 1 -> cache.data[p[0]] = PurchaseInfo(p[1], null)
                        }
                    } catch (ex: Throwable) {
                    }
                }
            }
            cache.version = cache.currentVersion()
        } finally {
            mutex.unlock()
        }
    }
}

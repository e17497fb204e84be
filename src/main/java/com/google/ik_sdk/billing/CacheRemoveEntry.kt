/*
 * Removes one product's entry from the billing cache while holding the cache mutex, and persists
 * the cache only when an entry was removed.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingCache
import kotlinx.coroutines.sync.withLock

internal class CacheRemoveEntry(private val cache: BillingCache, private val productId: String) {
    suspend fun run() {
        cache.mutex.withLock {
            // An absent key skips flush, so nothing is written.
            if (cache.data.containsKey(productId)) {
                cache.data.remove(productId)
                cache.flush()
            }
        }
    }
}

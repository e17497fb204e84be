/*
 * Reloads the billing cache when its stored version differs from the current one, ignoring case.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingCache
import kotlinx.coroutines.sync.withLock

internal class CacheVersionRefresh(private val cache: BillingCache) {
    suspend fun run() {
        // The version check runs before the lock is taken; matching versions leave the data
        // untouched.
        if (cache.version.equals(cache.currentVersion(), true)) return
        cache.mutex.withLock {
            // Clearing first keeps stale entries from surviving the reload.
            cache.data.clear()
            cache.load()
        }
    }
}

/*
 * Empties the shared billing cache and flushes it as one step under the cache's mutex, so holders
 * of the same lock never interleave with it.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingCache
import kotlinx.coroutines.sync.withLock

class ClearCacheAction(
    private val cache: BillingCache
) {
    suspend operator fun invoke() {
        cache.mutex.withLock {
            cache.data.clear()
            cache.flush()
        }
    }
}

package com.dortalor.android.sdk.data.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachedValueLoader(
    private val cachedPair: Pair<Long, Any?>,
    private val fetcher: suspend () -> Any?
) {
    /**
     * Trả về (timestamp, value) nếu cache hết hạn hoặc chưa có, null nếu cache còn hiệu lực
     */
    suspend fun load(): Pair<Long, Any?>? {
        val now = System.currentTimeMillis()
        // Expiry is five minutes (300,000 ms). For example, a value cached at 0 counts as expired
        // at 300,000.
        val isExpired = (now - cachedPair.first) >= (5 * 60 * 1000L)
        // A null cached value is fetched again even when it is still fresh.
        return if (isExpired || cachedPair.second == null) {
            val value = withContext(Dispatchers.Default) { fetcher() }
            Pair(now, value)
        } else {
            null
        }
    }
}

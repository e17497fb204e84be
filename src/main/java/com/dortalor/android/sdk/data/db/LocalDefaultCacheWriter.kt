/*
 * Seeds the in-memory local default list, keeping any cached list that already has items.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto

internal class LocalDefaultCacheWriter(
    private val items: List<com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto>
) {
    suspend fun write(): Result<Unit> = runCatching {
        val cached = IkmSdkCacheFunc.DB.cacheDataLocalDefault.second
        // This covers both a null and an empty cache, and either case is replaced by the given
        // list with timestamp 0.
        if (cached.isNullOrEmpty()) {
            IkmSdkCacheFunc.DB.cacheDataLocalDefault = 0L to items
        }
    }
}

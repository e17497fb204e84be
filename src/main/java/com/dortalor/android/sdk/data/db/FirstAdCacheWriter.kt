/*
 * Puts the first-ad config into the in-memory cache with the current time, but only while no
 * config is cached yet.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdCacheWriter(
    private val dto: IKSdkFirstAdDto
) {
    suspend fun write(): Result<Unit> = runCatching {
        val now = System.currentTimeMillis()
        // An already cached config wins, so repeated writes never overwrite it.
        if (IkmSdkCacheFunc.DB.cacheIKSDKFirstAdDto.second == null) {
            IkmSdkCacheFunc.DB.cacheIKSDKFirstAdDto = now to dto
        }
    }
}

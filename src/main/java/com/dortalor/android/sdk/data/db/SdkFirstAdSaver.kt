/*
 * Writes a first-ad DTO to the cache with a timestamp from System.currentTimeMillis, then deletes
 * all first-ad rows and inserts this one through repository.commonFileDao.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.CoroutineScope

internal class SdkFirstAdSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkFirstAdDto,
    private val repository: IKDataRepository
) {
    suspend fun save(): Result<Unit> {
        var result: Result<Unit> = kotlin.runCatching {
            IkmSdkCacheFunc.DB.setCacheIKSDKFirstAdDto(
                System.currentTimeMillis() to dto
            )
        }
        result = kotlin.runCatching {
            repository.commonFileDao.deleteAllSDKFirstAd()
        }
        result = kotlin.runCatching {
            repository.commonFileDao.insertSDKFirstAd(dto)
        }
        // Success here means only that the insert succeeded, since the cache write or delete may
        // have failed without any sign.
        return result
    }
}

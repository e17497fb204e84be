/*
 * Saves an IKSdkMRECDto through three independent steps (cache write, delete-all and insert), each
 * wrapped so that an exception is captured rather than thrown.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.CoroutineScope

internal class SdkMrecSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkMRECDto,
    private val repository: IKDataRepository
) {
    suspend fun save(): Result<Unit> {
        var result: Result<Unit> = kotlin.runCatching {
            IkmSdkCacheFunc.DB.setCacheIKSDKMRECDto(
                System.currentTimeMillis() to dto
            )
        }
        result = kotlin.runCatching {
            repository.commonFileDao.deleteAllSDKMREC()
        }
        result = kotlin.runCatching {
            repository.commonFileDao.insertSDKMREC(dto)
        }
        // This returns the insert's Result alone, never a combination of all three steps.
        return result
    }
}

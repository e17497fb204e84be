/*
 * Stores an IKSdkNativeDto with the current time in the cache, then swaps the DAO's native rows
 * for this DTO by deleting them all before inserting.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import kotlinx.coroutines.CoroutineScope

internal class SdkNativeSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkNativeDto,
    private val repository: IKDataRepository
) {
    suspend fun save(): Result<Unit> {
        var result: Result<Unit> = kotlin.runCatching {
            IkmSdkCacheFunc.DB.setCacheIKSDKNativeDto(
                System.currentTimeMillis() to dto
            )
        }
        result = kotlin.runCatching {
            repository.commonFileDao.deleteAllSDKNative()
        }
        // The caller sees a failure only if this insert throws.
        result = kotlin.runCatching {
            repository.commonFileDao.insertSDKNative(dto)
        }
        return result
    }
}

/*
 * Persists a banner-inline DTO in a fixed order: a timestamped cache write, then a delete of all
 * stored inline rows, then an insert of this DTO.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.CoroutineScope

internal class SdkBannerInlineSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkBannerInlineDto,
    private val repository: IKDataRepository
) {
    suspend fun save(): Result<Unit> {
        var result: Result<Unit> = kotlin.runCatching {
            IkmSdkCacheFunc.DB.setCacheIKSDKBannerInlineDto(
                System.currentTimeMillis() to dto
            )
        }
        // This runs even if the cache write threw, since each step has its own runCatching.
        result = kotlin.runCatching {
            repository.commonFileDao.deleteAllSDKBannerInline()
        }
        result = kotlin.runCatching {
            repository.commonFileDao.insertSDKBannerInline(dto)
        }
        return result
    }
}

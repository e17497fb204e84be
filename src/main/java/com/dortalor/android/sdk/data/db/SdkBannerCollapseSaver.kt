/*
 * Stores a banner-collapse DTO by caching it with the current millisecond time through
 * IkmSdkCacheFunc.DB, then replacing the DAO's stored rows with it.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.CoroutineScope

internal class SdkBannerCollapseSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkBannerCollapseDto,
    private val repository: IKDataRepository
) {
    suspend fun save(): Result<Unit> {
        var result: Result<Unit> = kotlin.runCatching {
            IkmSdkCacheFunc.DB.setCacheIKSDKBannerCollapseDto(
                System.currentTimeMillis() to dto
            )
        }
        result = kotlin.runCatching {
            repository.commonFileDao.deleteAllSDKBannerCollapse()
        }
        result = kotlin.runCatching {
            repository.commonFileDao.insertSDKBannerCollapse(dto)
        }
        // This holds only the insert's outcome, because earlier failures are caught and discarded
        // and each later step still runs.
        return result
    }
}

/*
 * Caches the inter config in memory, stamped with the current time, and then replaces the stored
 * database copy in two steps: delete all, then insert.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import kotlinx.coroutines.CoroutineScope

internal class ProdInterConfigSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkProdInterDto,
    private val repository: IKDataRepository,
) {
    suspend fun save(): Result<Unit> {
        runCatching {
            IkmSdkCacheFunc.DB.cacheIKSdkProdInterDto = System.currentTimeMillis() to dto
        }
        runCatching { repository.commonFileDao.deleteAllSDKConfigInter() }
        // Earlier failures are ignored, so callers see only whether this insert succeeded.
        return runCatching { repository.commonFileDao.insertConfigInter(dto) }
    }
}

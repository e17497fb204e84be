/*
 * Writes the open config to the in-memory cache with the current time, then deletes the stored
 * open config rows and inserts the new one.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.CoroutineScope

internal class ProdOpenConfigSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkProdOpenDto,
    private val repository: IKDataRepository,
) {
    suspend fun save(): Result<Unit> {
        runCatching {
            IkmSdkCacheFunc.DB.cacheIKSdkProdOpenDto = System.currentTimeMillis() to dto
        }
        runCatching { repository.commonFileDao.deleteAllSDKConfigOpen() }
        // The result reflects this insert alone, because the cache and delete steps swallow their
        // errors.
        return runCatching { repository.commonFileDao.insertConfigOpen(dto) }
    }
}

/*
 * Stores the custom NCL config in the in-memory cache with a millisecond timestamp, then clears
 * the database table and inserts the new copy.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import kotlinx.coroutines.CoroutineScope

internal class CustomNclConfigSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkCustomNCLDto,
    private val repository: IKDataRepository,
) {
    suspend fun save(): Result<Unit> {
        runCatching {
            IkmSdkCacheFunc.DB.cacheIKSdkProdNCLDto = System.currentTimeMillis() to dto
        }
        runCatching { repository.commonFileDao.deleteAllSDKConfigNCL() }
        // The returned Result covers only this insert, and the earlier steps fail silently.
        return runCatching { repository.commonFileDao.insertConfigNCL(dto) }
    }
}

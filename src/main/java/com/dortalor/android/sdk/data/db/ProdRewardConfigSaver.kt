/*
 * Caches the reward config in memory together with a millisecond timestamp, then refreshes the
 * database by clearing existing rows before inserting.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.CoroutineScope

internal class ProdRewardConfigSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkProdRewardDto,
    private val repository: IKDataRepository,
) {
    suspend fun save(): Result<Unit> {
        runCatching {
            IkmSdkCacheFunc.DB.cacheIKSdkProdRewardDto = System.currentTimeMillis() to dto
        }
        runCatching { repository.commonFileDao.deleteAllSDKConfigReward() }
        // Only the insert's success or failure is returned, and the earlier steps never stop it.
        return runCatching { repository.commonFileDao.insertConfigReward(dto) }
    }
}

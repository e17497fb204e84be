/*
 * Reads prod_data_reward from the in-memory remote config and parses it into a reward DTO. The DTO
 * is inserted into the repository only when its data is non-empty, and exceptions become a failed
 * Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto

suspend fun insertRewardConfig(): Result<Unit> = runCatching {
    val json = IKRemoteDataManager.mRemoteConfig?.getString("prod_data_reward")
    val dto = SDKDataHolder.getObject(json, IKSdkProdRewardDto::class.java)
    if (!dto?.data.isNullOrEmpty() && dto != null) {
        val repository = IKDataRepository.instance
        repository?.insertConfigReward(dto)
    }
}

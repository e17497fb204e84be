/*
 * Handles the reward config when an update lists prod_data_reward among its changed keys. It
 * re-reads that key, parses it into an IKSdkProdRewardDto and inserts it through the repository.
 * Null or empty data is skipped, and any exception becomes a failed Result.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto

internal suspend fun ProdRewardConfigUpdate(configUpdate: ConfigUpdate): Result<Unit> =
    runCatching {
        if(configUpdate.updatedKeys.contains("prod_data_reward")) {
            val dataString = IKRemoteDataManager.mRemoteConfig?.getString("prod_data_reward")
            val dto = SDKDataHolder.getObject(
                dataString, IKSdkProdRewardDto::class.java
            )
            if (!dto?.data.isNullOrEmpty() && dto != null) {
                IKDataRepository.getInstance()?.insertConfigReward(dto)
            }
        }
    }

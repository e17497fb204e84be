/*
 * Reads sdk_data_reward from the shared remote config on every call, parses it into an
 * IKSdkRewardDto and inserts it in the repository, returning any thrown error as Result.failure.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

class SyncRewardDataCoroutine {

    suspend fun run(): Result<Unit> {
        return try {
            val stringReward = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_reward")
            // A null remote config, a null parse result or a missing repository instance skips the
            // insert but still yields success.
            SDKDataHolder.getObjectSdk(stringReward, IKSdkRewardDto::class.java)?.let { rewardDto ->
                IKDataRepository.getInstance()?.insertSDKReward(rewardDto)
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}

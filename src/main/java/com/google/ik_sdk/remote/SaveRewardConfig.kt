/*
 * Stores the reward config in the repository only when a remote-config update reports that
 * sdk_data_reward changed.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

suspend fun SaveRewardConfig(it: ConfigUpdate) {
    try {
        // Updates that touch other keys skip the parse and the insert, so the stored reward config
        // is left as it was.
        if (it.updatedKeys.contains("sdk_data_reward") == true)
            SDKDataHolder.getObjectSdk(IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_reward"), IKSdkRewardDto::class.java)?.let { sdkRewardDto ->
                IKDataRepository.getInstance()?.insertSDKReward(sdkRewardDto)
            }
    } catch (_: Throwable) { }
}

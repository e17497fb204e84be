/*
 * Takes the sdk_data_reward string out of the supplied JSON object, parses it into a reward
 * object, logs the result and inserts it into the repository.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import org.json.JSONObject

internal class SaveRewardTask(
    private val rewardJson: JSONObject?,
) {
    suspend fun run() {
        runCatching {
            // JSONObject.getString throws when the key is absent, and runCatching absorbs that, so
            // nothing is logged or stored. A null rewardJson instead passes null on to the parser.
            val rewardJsonString = rewardJson?.getString("sdk_data_reward")
            val rewardData = SDKDataHolder.getObjectSdk(rewardJsonString, IKSdkRewardDto::class.java)

            IKRemoteDataManager.showLogSdk("getDefaultXml", RewardDtoLog(rewardData))

            rewardData?.let {
                IKDataRepository.getInstance()?.insertSDKReward(it)
            }
        }
    }
}

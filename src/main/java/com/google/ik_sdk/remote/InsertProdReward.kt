/*
 * Reads the reward JSON string from a remote payload, parses it into a reward DTO, logs the
 * result, and stores it only when it holds entries.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import org.json.JSONObject

/**
 * runCatching turns a missing key, which makes getString throw, or any parse or insert failure
 * into a failed Result.
 */
internal suspend fun insertProdReward(jsonObject: JSONObject?) = runCatching {
    val dataRewardJsonString = jsonObject?.getString("prod_data_reward")
    val dto = SDKDataHolder.getObject(
        dataRewardJsonString,
        IKSdkProdRewardDto::class.java
    )

    IKRemoteDataManager.showLogSdk("getDefaultXml", LogRewardConfig(dto))

    val configNotNull = dto?.data ?: emptyList()
    // A null DTO or empty data skips the insert.
    if (configNotNull.isNotEmpty() && dto != null) {
        IKDataRepository.getInstance()?.insertConfigReward(dto)
    }
}

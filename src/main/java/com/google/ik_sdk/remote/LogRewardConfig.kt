/*
 * Builds a lazy log line saying whether reward config data is present.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.utils.IKSdkExt

internal class LogRewardConfig(private val rewardDto: IKSdkProdRewardDto?) : () -> String {
    override fun invoke(): String = buildString {
        append("configReward=")
        // True only when the reward object and its data are non-null and non-empty.
        append(IKSdkExt.log(!rewardDto?.data.isNullOrEmpty()))
    }
}

/*
 * Lazily logs whether a reward DTO is present, passing only its non-null state to the formatter
 * rather than the object.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.android.sdk.utils.IKSdkExt

internal class RewardDtoLog(val dto: IKSdkRewardDto?) : Function0<String> {
    override fun invoke(): String = "sdkReward=${IKSdkExt.log(dto != null)}"
}

/*
 * Log message for a preload failure reported with the premium user error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadPremiumFailLog : () -> Any {
    override fun invoke() = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
}

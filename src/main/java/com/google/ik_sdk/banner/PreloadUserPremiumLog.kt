/*
 * Function-typed object returning the preload load-failure log text for the user-premium error
 * code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadUserPremiumLog : () -> String {
    override fun invoke(): String =
        "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
}

/*
 * Builds the showAdsCollapse failure log text for the user-premium error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LogShowFailUserPremium : () -> Any? {
    override fun invoke(): Any? {
        return "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.USER_PREMIUM
    }
}

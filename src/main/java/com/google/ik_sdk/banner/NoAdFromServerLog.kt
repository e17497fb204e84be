package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/** Log: no ad from server (collapse) */
internal object NoAdFromServerLog : () -> String {
    override fun invoke(): String {
        // Appends the error code's string form, taken from its toString().
        return "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.NO_AD_FROM_SERVER
    }
}

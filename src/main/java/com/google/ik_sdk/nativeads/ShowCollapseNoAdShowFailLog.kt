/*
 * Message function returning the same text as ShowCollapseNoAdFromServerLog.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

data object ShowCollapseNoAdShowFailLog : () -> String {
    override fun invoke() =
        "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
}

/*
 * Builds the log message for a failed collapse banner show, always citing NO_AD_FROM_SERVER.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowAdsCollapseFailLog : () -> String {
    override fun invoke(): String = "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
}

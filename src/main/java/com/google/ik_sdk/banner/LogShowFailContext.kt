/*
 * Builds the showAdsCollapse failure log text for the invalid-context error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LogShowFailContext : () -> Any? {
    override fun invoke(): Any? {
        return "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.CONTEXT_NOT_VALID
    }
}

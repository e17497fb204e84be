/*
 * Function-typed object returning the preload load-failure log text for an invalid context error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadContextInvalidLog : () -> String {
    override fun invoke(): String =
        "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}

/*
 * Builds preload failure log text, embedding the CONTEXT_NOT_VALID error code's string form.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadAdContextInvalidLog : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}

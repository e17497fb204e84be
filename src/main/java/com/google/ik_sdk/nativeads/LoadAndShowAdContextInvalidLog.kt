/*
 * Builds the load-and-show failure log text, embedding the CONTEXT_NOT_VALID error code's string
 * form.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAndShowAdContextInvalidLog : () -> String {
    override fun invoke(): String = "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}

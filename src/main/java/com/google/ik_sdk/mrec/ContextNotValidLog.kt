/*
 * Returns a load-and-show failure log message that embeds the context-invalid error code.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ContextNotValidLog : () -> Any {
    override fun invoke(): Any = "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}

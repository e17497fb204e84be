/*
 * Supplies the load-and-show failure log text for an invalid context error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAndShowContextFailLog {
    operator fun invoke(): String =
        "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}

/*
 * Returns a load-and-show failure log message that embeds the no-screen-id error code.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object NoScreenIdLog : () -> Any {
    override fun invoke(): Any = "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}

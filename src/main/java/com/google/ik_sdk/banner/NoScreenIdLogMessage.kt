/*
 * Supplies preload failure log text naming the NO_SCREEN_ID_AD error code, built only when
 * invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object NoScreenIdLogMessage : () -> String {
    override fun invoke(): String =
        "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}

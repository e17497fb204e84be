/*
 * Builds preload failure log text, embedding the USER_PREMIUM error code's string form.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadAdLoadFailLog : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
}

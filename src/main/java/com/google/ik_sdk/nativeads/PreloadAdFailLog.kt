/*
 * Log message for a failed preload, embedding the USER_PREMIUM error code.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadAdFailLog : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
}

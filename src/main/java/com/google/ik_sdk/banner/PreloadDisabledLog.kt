/*
 * Supplies a fixed preload load-failure message that embeds the DISABLE_PRELOAD code, through one
 * shared instance.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class PreloadDisabledLog : () -> Any {
    override fun invoke(): Any = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.DISABLE_PRELOAD}"
    companion object { val instance = PreloadDisabledLog() }
}

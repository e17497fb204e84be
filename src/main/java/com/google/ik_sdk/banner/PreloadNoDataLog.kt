/*
 * Supplies a fixed preload load-failure message that embeds the NO_DATA_TO_LOAD_AD code, through
 * one shared instance.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class PreloadNoDataLog : () -> Any {
    override fun invoke(): Any = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    companion object { val instance = PreloadNoDataLog() }
}

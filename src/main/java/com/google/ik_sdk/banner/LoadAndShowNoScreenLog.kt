/*
 * Supplies a fixed load-and-show failure message that embeds the NO_SCREEN_ID_AD code, through one
 * shared instance.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class LoadAndShowNoScreenLog : () -> Any {
    override fun invoke(): Any = "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
    companion object { val instance = LoadAndShowNoScreenLog() }
}

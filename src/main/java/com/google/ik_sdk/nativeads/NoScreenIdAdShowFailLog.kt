/*
 * Message function returning the show-failure log text with the NO_SCREEN_ID_AD code.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

data object NoScreenIdAdShowFailLog : () -> String {
    override fun invoke() =
        "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}

/*
 * Message function returning the same text as PreloadAdLoadFailErrorLog for the given error.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

data class PreloadLoadFailErrorLogAlt(private val error: IKAdError) : () -> String {
    override fun invoke() =
        "preloadAd_ onAdLoadFail_ $error"
}

/*
 * Wraps an ad error so that its string form becomes a log message for a failed preload.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadLoadFailLog(val error: IKAdError) {
    override fun toString(): String {
        return "preloadAd_ onAdLoadFail_ $error"
    }
}

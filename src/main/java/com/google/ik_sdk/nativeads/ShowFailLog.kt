/*
 * Wraps an ad error so that its string form becomes a log message for a failed show in a display
 * view.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowFailLog(val error: IKAdError) {
    override fun toString(): String {
        return "showWithDisplayAdView_ onAdShowFail_ $error"
    }
}

/*
 * Formats a preload load-failure log line from the given error's string form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class PreloadLoadFailLog(private val error: IKAdError) {
    operator fun invoke(): String = "preloadAd_ onAdLoadFail_ $error"
}

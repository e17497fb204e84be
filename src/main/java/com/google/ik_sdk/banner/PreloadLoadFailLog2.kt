/*
 * Builds a preload load-failure message from the held error, formatting it each time it is
 * invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadLoadFailLog2(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ $error"
}

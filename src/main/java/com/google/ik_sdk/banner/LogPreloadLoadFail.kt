/*
 * Builds the log text for a preload load failure, embedding the given error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LogPreloadLoadFail(private val adError: IKAdError) : () -> String {
    override fun invoke(): String {
        return "preloadAd_ onAdLoadFail_ $adError"
    }
}

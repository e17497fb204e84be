/*
 * Builds the log text for a loadAndShowAd show failure, embedding the given error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LogLoadAndShowFail(private val adError: IKAdError) : () -> String {
    override fun invoke(): String {
        return "loadAndShowAd_ onAdShowFail_ $adError"
    }
}

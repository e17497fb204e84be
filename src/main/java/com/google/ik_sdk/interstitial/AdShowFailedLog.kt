/*
 * Builds the show-failure log line from adInfo and the error; a null error prints as "null".
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdShowFailedLog(private val adInfo: String, private val adError: IKAdError?) : () -> String {
    override fun invoke(): String {
        return "$adInfo, onAdShowFailed $adError"
    }
}

/*
 * Function object that builds a log line with the ad name and its load error only when invoked.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdLoadFailLog(private val adName: String, private val error: IKAdError) : ()->String {
    override fun invoke(): String {
        return "$adName, onAdLoadFail $error"
    }
}

package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Creates a log message indicating that an ad load failure occurred.
 *
 * This class formats the log message with the provided [IKAdError] error.
 *
 * @param error The error that occurred while loading the ad.
 */
internal class AdLoadFailLogMessage(private val error: IKAdError) : () -> String {
    /**
     * The error text comes from IKAdError's string form, built only when this is invoked.
     */
    override fun invoke() = "onAdLoadFail $error"
}

/*
 * Builds the showed-event log line from adInfo, only when invoked.
 */
package com.google.ik_sdk.interstitial

class AdShowedLog(private val adInfo: String) : () -> String {
    override fun invoke(): String {
        return "$adInfo, onAdShowed"
    }
}

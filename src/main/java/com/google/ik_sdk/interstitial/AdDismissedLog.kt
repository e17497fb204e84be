/*
 * Builds the dismissed-event log line from adInfo, only when invoked.
 */
package com.google.ik_sdk.interstitial

class AdDismissedLog(private val adInfo: String): () -> String  {
    override fun invoke(): String {
        return "$adInfo, onAdDismissed"
    }
}

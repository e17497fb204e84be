/*
 * Builds the impression-event log line from adInfo, only when invoked.
 */
package com.google.ik_sdk.interstitial

class AdImpressionLog(private val adInfo: String): () -> String  {
    override fun invoke(): String {
        return "$adInfo, onAdImpression"
    }
}

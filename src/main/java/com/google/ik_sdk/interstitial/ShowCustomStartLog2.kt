/*
 * Builds the log line from adInfo noting that showCustom starts after onAdShowFailed.
 */
package com.google.ik_sdk.interstitial

class ShowCustomStartLog2(private val adInfo: String): () -> String  {
    override fun invoke(): String {
        return "$adInfo, onAdShowFailed start showCustom"
    }
}

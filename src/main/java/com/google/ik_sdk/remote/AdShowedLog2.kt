/*
 * Supplies a log line, built on demand, reporting that a screen's ad was shown.
 */
package com.google.ik_sdk.remote

data class AdShowedLog2(val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdShowed"
}

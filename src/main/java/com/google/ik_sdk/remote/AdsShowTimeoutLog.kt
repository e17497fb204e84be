/*
 * Lazily builds a log message noting that the ad show timed out on the given screen.
 */
package com.google.ik_sdk.remote

internal class AdsShowTimeoutLog(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screen onAdsShowTimeout"
    }
}

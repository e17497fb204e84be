/*
 * Log message provider noting an ad show timeout on a screen.
 */
package com.google.ik_sdk.remote

class TimeoutLog(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdsShowTimeout"
}

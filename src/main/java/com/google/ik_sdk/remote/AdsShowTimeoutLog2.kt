/*
 * Builds a lazy log message naming the screen whose ad show timed out.
 */
package com.google.ik_sdk.remote

internal class AdsShowTimeoutLog2(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screen onAdsShowTimeout"
    }
}

/*
 * Builds a lazy log message naming the screen where an ad showed.
 */
package com.google.ik_sdk.remote

internal class LogAdShowed(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screen onAdsShowed"
    }
}

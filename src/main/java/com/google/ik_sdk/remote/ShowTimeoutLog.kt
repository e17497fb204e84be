/*
 * Supplies the log text screen=<name> onAdsShowTimeout for the screen name given at construction.
 */
package com.google.ik_sdk.remote

class ShowTimeoutLog(
    private val screenName: String,
) : () -> String {

    override fun invoke(): String = buildString {
        append("screen").append("=").append(screenName).append(" onAdsShowTimeout")
    }
}

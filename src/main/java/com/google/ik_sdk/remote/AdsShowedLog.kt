/*
 * Builds, only when invoked, the log line recording that an ad was shown on a screen.
 */
package com.google.ik_sdk.remote

internal class AdsShowedLog(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName onAdsShowed"
}

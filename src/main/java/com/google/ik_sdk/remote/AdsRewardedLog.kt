/*
 * Builds, only when invoked, the log line recording that a rewarded ad fired on a screen.
 */
package com.google.ik_sdk.remote

internal class AdsRewardedLog(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName onAdsRewarded"
}

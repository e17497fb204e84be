/*
 * Builds, only when invoked, a log line noting an ad was shown on screenName.
 */
package com.google.ik_sdk.remote

class AdShowedLog(val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName onAdsShowed"
}

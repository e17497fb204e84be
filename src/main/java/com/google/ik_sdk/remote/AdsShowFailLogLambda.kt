/*
 * Lazily builds a log message that marks an ad show failure for the given screen.
 */
package com.google.ik_sdk.remote

class AdsShowFailLogLambda(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdsShowFail"
}

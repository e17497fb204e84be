/*
 * Builds the log message reported when ads are shown on a screen.
 */
package com.google.ik_sdk.remote

internal class AdsShowedLog2(private val screen: String) : Function0<String> {
    override fun invoke(): String = "screen=$screen onAdsShowed"
}

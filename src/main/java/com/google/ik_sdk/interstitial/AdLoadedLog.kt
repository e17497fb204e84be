/*
 * Function object that builds an "adName, onAdLoaded" log line when invoked.
 */
package com.google.ik_sdk.interstitial

internal class AdLoadedLog(private val adName: String) : ()->String {
    override fun invoke(): String {
        return "$adName, onAdLoaded"
    }
}

/*
 * Fixed log text that names the display ad view's onAdLoaded event.
 */
package com.google.ik_sdk.nativeads

internal object LoadDisplayAdLoadedLog : () -> String {
    override fun invoke(): String {
        return "loadDisplayAd loadDisplayAdView onAdLoaded"
    }
}

/*
 * Builds a log message stating that the given screen's ad has loaded.
 */
package com.google.ik_sdk.ads

internal class ScreenAdLoadedLog(val screen: String) : () -> String {
    override fun invoke(): String = "screen = $screen onAdLoaded"
}

/*
 * Builds a log message reporting that the given screen's ad loaded.
 */
package com.google.ik_sdk.ads

internal class ScreenAdLoadedLog3(private val screen: String) : Function0<String> {
    override fun invoke() = "screen = $screen onAdLoaded"
}

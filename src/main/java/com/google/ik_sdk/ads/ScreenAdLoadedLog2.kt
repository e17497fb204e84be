/*
 * Builds a log line saying the screen's ad loaded, only when invoked.
 */
package com.google.ik_sdk.ads

internal class ScreenAdLoadedLog2(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen = ${this.screenName} onAdLoaded"
}

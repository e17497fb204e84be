/*
 * Log-message supplier naming the screen whose ad has finished loading.
 */
package com.google.ik_sdk.ads

internal class ScreenAdLoadedLog4(private val screen: String) : () -> String {
	override fun invoke(): String {
		return "screen = $screen onAdLoaded"
	}
}

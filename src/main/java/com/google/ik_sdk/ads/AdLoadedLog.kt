/*
 * Constant log-message supplier for a successful ad load, taking no arguments.
 */
package com.google.ik_sdk.ads

internal object AdLoadedLog : () -> String {
	override fun invoke(): String {
		return "onAdLoaded"
	}
}

/*
 * Constant log-message supplier with the same generic start-of-run text.
 */
package com.google.ik_sdk.ads

internal object StartRunLog2 : () -> String {
	override fun invoke(): String {
		return "start run"
	}
}

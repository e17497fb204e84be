/*
 * Constant log-message supplier marking the start of the cmp run.
 */
package com.google.ik_sdk.ads

internal object CmpStartLog2 : () -> String {
	override fun invoke(): String {
		return "cmp start run"
	}
}

/*
 * Constant log-message supplier for a generic start-of-run message.
 */
package com.google.ik_sdk.ads

internal object StartRunAltLog : () -> String {
	override fun invoke(): String {
		return "start run"
	}
}

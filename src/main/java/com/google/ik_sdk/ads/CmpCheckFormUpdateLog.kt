/*
 * Constant log-message supplier for a cmp form check update event.
 */
package com.google.ik_sdk.ads

internal object CmpCheckFormUpdateLog : () -> String {
	override fun invoke(): String {
		return "cmp checkForm onUpdate"
	}
}

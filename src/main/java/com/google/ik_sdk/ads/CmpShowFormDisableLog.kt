/*
 * Constant log-message supplier noting that the cmp form display is disabled.
 */
package com.google.ik_sdk.ads

internal object CmpShowFormDisableLog : () -> String {
	override fun invoke(): String {
		return "cmp check showForm disable"
	}
}

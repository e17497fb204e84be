/*
 * Constant log-message supplier for the cmp check allowing ad loading.
 */
package com.google.ik_sdk.ads

internal object CmpCanLoadAdLog : () -> String {
	override fun invoke(): String {
		return "cmp check showForm canLoadAd"
	}
}

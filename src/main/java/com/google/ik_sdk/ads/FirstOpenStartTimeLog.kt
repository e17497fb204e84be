/*
 * Constant log-message supplier for the first-ads start time on first app open.
 */
package com.google.ik_sdk.ads

internal object FirstOpenStartTimeLog : () -> String {
	override fun invoke(): String {
		return "FirstOpenApp time First Ads startTime"
	}
}

/*
 * Log-message supplier pairing a screen name with its ad error, which may be null.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenErrorLog3(private val screen: String, private val error: IKAdError?) : () -> String {
	override fun invoke(): String {
		return "screen = $screen error = $error"
	}
}

/*
 * Log-message supplier that renders an ad load failure with its error, which may be null.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdLoadFailLog(private val error: IKAdError?) : () -> String {
	override fun invoke(): String {
		return "onAdLoadFail error=$error"
	}
}

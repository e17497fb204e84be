/*
 * Builds a log message pairing the screen name with the ad error's string form.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenErrorLog(val screen: String, val error: IKAdError) : () -> String {
    override fun invoke(): String = "screen = $screen error = $error"
}

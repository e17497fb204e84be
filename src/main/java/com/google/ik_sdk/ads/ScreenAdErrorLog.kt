/*
 * Builds a log message with the screen name and the error, using the error's string form.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenAdErrorLog(private val screen: String, private val error: IKAdError) : Function0<String> {
    override fun invoke(): String {
        return "screen = $screen error = $error"
    }
}

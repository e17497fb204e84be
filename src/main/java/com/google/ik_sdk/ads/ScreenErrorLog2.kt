/*
 * Builds a log line pairing the screen name with its ad error, only when invoked.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenErrorLog2(private val screenName: String, private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "screen = ${this.screenName} error = ${this.error}"
    }
}

/*
 * Formats a debug message naming the screen and the ad error for a failed ad show; the text is
 * built only when the function is invoked.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowFailLogLambda(
    private val screenId: String,
    private val error: IKAdError
) : () -> String {

    override fun invoke(): String {
        return "screen=$screenId onAdShowFail $error"
    }
}

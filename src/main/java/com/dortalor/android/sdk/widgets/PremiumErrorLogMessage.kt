/*
 * Function object that builds a log text on each call, naming the ad format, the screen and the
 * USER_PREMIUM error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class PremiumErrorLogMessage(
    private val format: IKAdFormat,
    private val screenNew: String
) : () -> String {
    override fun invoke(): String =
        "format: $format, screen: $screenNew error: ${IKSdkErrorCode.USER_PREMIUM}"
}

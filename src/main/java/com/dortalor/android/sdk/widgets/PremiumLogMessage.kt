/*
 * Builds, only on demand, a log line reporting the USER_PREMIUM error code for one screen.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class PremiumLogMessage(private val screen: String) : () -> String {
    override fun invoke(): String =
        "screen = ${screen}, error: ${IKSdkErrorCode.USER_PREMIUM}"
}

/*
 * Fixed log-message supplier that names the premium-user error code for a failed show.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object ShowFailLog : () -> String {
    override fun invoke(): String = "showFail: ${IKSdkErrorCode.USER_PREMIUM}"
}

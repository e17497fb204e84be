/*
 * Lazy log text reporting a show failure with the USER_PREMIUM error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private object ShowFailPremiumLog : () -> String {
    override fun invoke(): String = "showFail: ${IKSdkErrorCode.USER_PREMIUM}"
}

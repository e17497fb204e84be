/*
 * Builds a log line that contains the billing error code each time it is invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class LogBillingFail(
    private val errorCode: IKSdkBillingErrorCode
) : () -> String {
    override fun invoke(): String = " onBillingFail_ $errorCode"
}

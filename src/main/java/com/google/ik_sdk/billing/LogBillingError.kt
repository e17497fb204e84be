/*
 * Builds a log message naming the billing error code, only when invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class LogBillingError(
    private val errorCode: IKSdkBillingErrorCode
) : () -> String {
    override fun invoke() = "onBillingError $errorCode"
}

/*
 * Builds, only when invoked, a log line joining the product id and BuyMultipleTime flag with the
 * BILLING_CONTEXT_NOT_VALID error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

private class BillingFailMultipleTimeLog(
    private val productId: String,
    private val buyMultipleTime: Boolean,
) : () -> String {
    override fun invoke(): String =
        "productId=$productId, BuyMultipleTime=$buyMultipleTime onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"
}

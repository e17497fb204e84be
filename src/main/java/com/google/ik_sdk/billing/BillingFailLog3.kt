/*
 * Produces a billing-failure log message naming the BILLING_CONTEXT_NOT_VALID error code; invoke
 * returns the same text as failureMessage.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

object BillingFailLog3 : Function0<String> {
    fun failureMessage(): String = " onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"

    override fun invoke(): String = failureMessage()
}

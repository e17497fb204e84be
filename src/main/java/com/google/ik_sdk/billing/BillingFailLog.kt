/*
 * Lazily builds a billing-failure log message that pairs the product id with the
 * invalid-billing-context error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingFailLog(
    private val productId: String
) : Function0<String> {

    override fun invoke(): String {
        return "productId=$productId onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"
    }
}

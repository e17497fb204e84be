/*
 * Lazily builds the log message for a successful billing of one product.
 */
package com.google.ik_sdk.billing

class BillingSuccessLog(
    private val productId: String
) : Function0<String> {

    override fun invoke(): String {
        return " onBillingSuccess_ productId=$productId"
    }
}

/*
 * Builds, only when invoked, the log line for successful purchase handling of one product.
 */
package com.google.ik_sdk.billing

class HandlePurchaseSuccessLog(private val productId: String) : () -> String {
    override fun invoke(): String = "handlePurchase onBillingSuccess_ productId=$productId"
}

/*
 * Builds, only when invoked, a log line naming the product whose purchase is being handled.
 */
package com.google.ik_sdk.billing

private class HandlePurchaseLog(private val productId: String) : () -> String {
    override fun invoke(): String = "productId=$productId handlePurchase"
}

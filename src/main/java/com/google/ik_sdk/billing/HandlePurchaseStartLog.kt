/*
 * Builds, only when invoked, the log line marking the start of purchase handling for one product.
 */
package com.google.ik_sdk.billing

private class HandlePurchaseStartLog(private val productId: String) : () -> String {
    override fun invoke(): String = "handlePurchase start run $productId"
}

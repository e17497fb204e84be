/*
 * Builds, only when invoked, a log line noting that the product is already purchased, with its
 * BuyMultipleTime flag.
 */
package com.google.ik_sdk.billing

private class PurchasedLog(
    private val productId: String,
    private val buyMultipleTime: Boolean,
) : () -> String {
    override fun invoke(): String = "productId=$productId, BuyMultipleTime=$buyMultipleTime isPurchased true"
}

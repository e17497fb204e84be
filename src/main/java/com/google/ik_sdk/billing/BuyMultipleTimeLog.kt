/*
 * Builds, only when invoked, a log line with the product id and its BuyMultipleTime flag.
 */
package com.google.ik_sdk.billing

private class BuyMultipleTimeLog(
    private val productId: String,
    private val buyMultipleTime: Boolean,
) : () -> String {
    override fun invoke(): String = "productId=$productId, BuyMultipleTime=$buyMultipleTime"
}

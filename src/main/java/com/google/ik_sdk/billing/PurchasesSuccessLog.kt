/*
 * Builds, only when invoked, a purchase-success message carrying the product ID and its
 * repeat-purchase flag.
 */
package com.google.ik_sdk.billing

class PurchasesSuccessLog(
    private val productId: String,
    private val buyMultipleTime: Boolean
) : Function0<String> {
    override fun invoke(): String {
        return "productId=$productId, BuyMultipleTime=$buyMultipleTime onPurchasesSuccess"
    }
}

package com.google.ik_sdk.billing

/**
 * Log text built on demand, with the product id first.
 */
class ProductAlreadyPurchasedLog(
    private val productId: String
) : Function0<String> {

    override fun invoke(): String {
        return "productId=$productId onProductAlreadyPurchased"
    }
}

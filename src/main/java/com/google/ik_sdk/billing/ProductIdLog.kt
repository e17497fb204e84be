package com.google.ik_sdk.billing

/**
 * Log text built on demand, holding only the product id.
 */
class ProductIdLog(
    private val productId: String
) : Function0<String> {

    override fun invoke(): String {
        return "productId=$productId"
    }
}

/*
 * Builds a log message naming the purchased product id when invoked.
 */
package com.google.ik_sdk.billing

class OnProductPurchasedLog(private val productId: String) : Function0<String> {
    override fun invoke(): String = "onProductPurchased, productId=$productId"
}

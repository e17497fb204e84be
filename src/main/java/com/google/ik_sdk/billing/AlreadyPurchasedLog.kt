/*
 * Lazily builds the log message naming an already-purchased product id.
 */
package com.google.ik_sdk.billing

class AlreadyPurchasedLog(
    private val productId: String
) : Function0<String> {

    override fun invoke(): String {
        return " onProductAlreadyPurchased_ productId=$productId"
    }
}

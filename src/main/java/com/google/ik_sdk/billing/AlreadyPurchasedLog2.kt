/*
 * Builds the already-purchased message for the captured product ID, formatted only when invoked.
 */
package com.google.ik_sdk.billing

class AlreadyPurchasedLog2(
    private val productId: String
) : Function0<String> {
    override fun invoke(): String {
        return "handlePurchase onProductAlreadyPurchased productId=$productId"
    }
}

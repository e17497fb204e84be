/*
 * Returns a constant success message from a stateless () -> String singleton.
 */
package com.google.ik_sdk.billing

object PurchaseSuccessLog : () -> String {
    override fun invoke(): String = "onPurchasesSuccess"
}

/*
 * A singleton log supplier that returns a fixed message for empty purchase data, typed as Any.
 */
package com.google.ik_sdk.billing

object PurchaseDataEmptyLog : () -> Any {
    override fun invoke(): Any = "purchaseData empty"
}

/*
 * A singleton log supplier that returns a fixed message for purchase data lacking the GPA prefix.
 */
package com.google.ik_sdk.billing

object PurchaseDataNotGpaLog : () -> Any {
    override fun invoke(): Any = "purchaseData not start with GPA"
}

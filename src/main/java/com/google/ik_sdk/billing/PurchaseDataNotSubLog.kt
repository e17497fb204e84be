/*
 * A singleton log supplier whose fixed message reports purchase data that is neither a
 * subscription nor a purchase.
 */
package com.google.ik_sdk.billing

object PurchaseDataNotSubLog : () -> Any {
    override fun invoke(): Any = "purchaseData not isSub or isPurchase"
}

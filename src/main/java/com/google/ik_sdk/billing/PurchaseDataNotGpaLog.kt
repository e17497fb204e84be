package com.google.ik_sdk.billing

/**
 * Stateless singleton whose invoke returns the same constant text every time.
 */
private object PurchaseDataNotGpaLog : () -> Any {
    override fun invoke(): Any = "purchaseData not start with GPA"
}

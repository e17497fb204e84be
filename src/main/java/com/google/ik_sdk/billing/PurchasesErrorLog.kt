/*
 * Builds, only when invoked, a log line for a purchase error that combines the product id, the
 * BuyMultipleTime flag and the error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

private class PurchasesErrorLog(
    private val productId: String,
    private val buyMultipleTime: Boolean,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> String {
    override fun invoke(): String =
        "productId=$productId, BuyMultipleTime=$buyMultipleTime onPurchasesError $errorCode"
}

/*
 * Builds a log message naming the error code, using the code's toString for the text.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class PurchaseErrorLog(
    private val errorCode: IKSdkBillingErrorCode,
) : () -> String {
    override fun invoke(): String = "onPurchasesError $errorCode"
}

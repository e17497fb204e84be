/*
 * Builds, only when invoked, a log line reporting a purchase-handling failure with the given error
 * code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class HandlePurchaseFailLog(private val errorCode: IKSdkBillingErrorCode) : () -> String {
    override fun invoke(): String = "handlePurchase onBillingFail_ $errorCode"
}

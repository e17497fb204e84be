/*
 * Reports a purchase outcome per productId: success, failure with an IKSdkBillingErrorCode, or a
 * product that is already owned.
 */
package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

interface IKSdkBillingPurchaseListener {
    fun onBillingSuccess(productId: String)
    fun onBillingFail(productId: String, error: IKSdkBillingErrorCode)
    fun onProductAlreadyPurchased(productId: String)
}

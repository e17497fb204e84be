package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** The result of a check of the user's purchases: each held product, or why none is. */
interface IKBillingListener {
    fun onBillingInitialized()
    fun onPurchaseHistoryRestored()
    fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?)
    fun onBillingFail(errorCode: IKSdkBillingErrorCode)
}

package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * What BillingProcessor reports to the SDK (its billingListener) and what IKBillingController
 * reports on (its mListener): the start, restored history, purchases, errors and the saved
 * purchase list.
 */
interface IKSdkBillingHandlerListener {
    fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?)
    fun onPurchaseHistoryRestored()
    fun onBillingError(errorCode: IKSdkBillingErrorCode, error: Throwable?)
    fun onBillingInitialized()
    fun onBillingDataSave(isSaved: Boolean) {}
}

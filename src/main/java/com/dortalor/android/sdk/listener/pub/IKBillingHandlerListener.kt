package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKBillingError

/** The app's side of the billing service: its start, restored history, purchases and errors. */
interface IKBillingHandlerListener {
    fun onProductPurchased(productId: String, orderId: String?)
    fun onPurchaseHistoryRestored()
    fun onBillingError(error: IKBillingError)
    fun onBillingInitialized()
}

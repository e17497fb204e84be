package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKBillingError

/** The app's side of one purchase: bought, failed, or already owned. */
interface IKBillingPurchaseListener {
    fun onBillingSuccess(productId: String)
    fun onBillingFail(productId: String, error: IKBillingError)
    fun onProductAlreadyPurchased(productId: String)
}

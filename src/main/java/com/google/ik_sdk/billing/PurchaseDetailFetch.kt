/*
 * Asks the billing controller for one product's purchase details, passing the caller's listener
 * and request code inside a PricePurchaseListener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.listener.pub.IKBillingValueListener

internal class PurchaseDetailFetch(
    private val productId: String,
    private val requestCode: Int,
    private val listener: IKBillingValueListener,
) {
    suspend fun run() {
        IKBillingController.getPurchaseDetail(productId, PricePurchaseListener(requestCode, listener))
    }
}

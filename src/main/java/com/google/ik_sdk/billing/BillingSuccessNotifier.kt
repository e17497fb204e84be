/*
 * Defers a purchase-success callback for one product as a no-argument function that does nothing
 * when the listener is null.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class BillingSuccessNotifier(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
) : () -> Unit {
    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}

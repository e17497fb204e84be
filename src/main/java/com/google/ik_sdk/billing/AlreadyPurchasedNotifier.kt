/*
 * Wraps one already-purchased callback for a product as a no-argument function, doing nothing when
 * the listener is null.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class AlreadyPurchasedNotifier(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
) : () -> Unit {
    override fun invoke() {
        listener?.onProductAlreadyPurchased(productId)
    }
}

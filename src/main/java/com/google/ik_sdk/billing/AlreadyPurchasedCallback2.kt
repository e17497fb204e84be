/*
 * Wraps a nullable purchase listener as a no-argument callback that reports the captured product
 * as already purchased, doing nothing when the listener is null.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class AlreadyPurchasedCallback2(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String
) : Function0<Unit> {
    override fun invoke() {
        listener?.onProductAlreadyPurchased(productId)
    }
}

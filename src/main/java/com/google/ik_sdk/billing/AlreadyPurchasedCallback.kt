/*
 * Reports an already-bought product id to an optional listener; with a null listener, invoking
 * does nothing.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class AlreadyPurchasedCallback(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String
) : Function0<Unit> {

    override fun invoke() {
        listener?.onProductAlreadyPurchased(productId)
    }
}

/*
 * Reports a successful billing for a product id to an optional listener; a null listener makes
 * invoking a no-op.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class BillingSuccessCallback(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String
) : Function0<Unit> {

    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}

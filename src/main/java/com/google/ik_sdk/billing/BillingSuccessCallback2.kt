/*
 * Wraps a nullable purchase listener as a no-argument callback that reports billing success for
 * the captured product ID; a null listener makes invocation a no-op.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class BillingSuccessCallback2(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String
) : Function0<Unit> {
    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}

/*
 * Starts a purchase for one product through the shared billing processor, wrapping the caller's
 * listener in a purchase callback.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.HandlePurchaseCallback
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class PurchaseLauncher(
    private val activity: Activity,
    private val productId: String,
    private val listener: IKBillingPurchaseListener?,
) {
    suspend operator fun invoke() {
        // Returns silently, without notifying the listener, when no billing processor has been set
        // up yet.
        val mBillingProcessor = IKBillingController.mBillingProcess ?: return
        mBillingProcessor.purchase(
            activity = activity,
            productId = productId,
            callback = HandlePurchaseCallback(listener),
        )
    }
}

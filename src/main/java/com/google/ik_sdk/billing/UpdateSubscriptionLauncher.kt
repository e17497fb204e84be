/*
 * Asks the shared billing processor to switch the user from one subscription product to another,
 * wrapping the caller's listener in an update callback.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.UpdateSubscriptionCallback
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class UpdateSubscriptionLauncher(
    private val activity: Activity,
    private val productId: String,
    private val oldProductId: String,
    private val listener: IKBillingPurchaseListener?,
) {
    suspend operator fun invoke() {
        // With no billing processor set up, this returns without calling the listener, so the
        // caller gets no result.
        val mBillingProcessor = IKBillingController.mBillingProcess ?: return
        mBillingProcessor.updateSubscription(
            activity = activity,
            productId = productId,
            oldProductId = oldProductId,
            callback = UpdateSubscriptionCallback(listener),
        )
    }
}

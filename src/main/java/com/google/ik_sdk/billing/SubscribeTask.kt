/*
 * Starts a subscription flow for one product on the given activity, passing the public listener
 * through a SubscribeListener.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

internal class SubscribeTask(
    private val activity: Activity,
    private val productId: String,
    private val listener: IKBillingPurchaseListener,
) {
    suspend fun run() {
        // If the controller has no billing process, nothing runs and the listener is never called.
        IKBillingController.mBillingProcess?.subscribe(activity, productId, SubscribeListener(listener))
    }
}

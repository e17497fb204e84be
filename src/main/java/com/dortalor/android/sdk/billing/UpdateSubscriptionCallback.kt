/*
 * Relays the outcome of a subscription change to an optional IKBillingPurchaseListener. Each event
 * is logged under "updateSubscription" and wrapped in a block that is posted to the main
 * dispatcher. Only the failure log entry receives an argument, the error; the success and
 * already-purchased entries receive none.
 */
package com.dortalor.android.sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.google.ik_sdk.billing.AlreadyPurchasedCallback2
import com.google.ik_sdk.billing.BillingFailNotifier
import com.google.ik_sdk.billing.BillingSuccessCallback2
import com.google.ik_sdk.billing.BillingSuccessMessage
import com.google.ik_sdk.billing.LogBillingFail
import com.google.ik_sdk.billing.ProductAlreadyPurchasedLog2
import com.google.ik_sdk.billing.SuspendBlockRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A subscription change's outcome handed to the app's listener on the main thread. */
class UpdateSubscriptionCallback(private val listener: IKBillingPurchaseListener?) : IKSdkBillingPurchaseListener {
    /**
     * Each call creates a new Main-dispatcher scope, so posted blocks share no parent with each
     * other or with IKBillingController, and nothing here can cancel them.
     */
    private fun post(block: () -> Unit) {
        IKSdkExt.launchWithSupervisorJob(CoroutineScope(Dispatchers.Main)) { SuspendBlockRunner(block).run() }
    }

    override fun onBillingSuccess(productId: String) {
        IKBillingController.showLogD("updateSubscription", BillingSuccessMessage)
        post(BillingSuccessCallback2(listener, productId))
    }

    override fun onBillingFail(productId: String, error: IKSdkBillingErrorCode) {
        IKBillingController.showLogD("updateSubscription", LogBillingFail(error))
        post(BillingFailNotifier(listener, productId, error))
    }

    override fun onProductAlreadyPurchased(productId: String) {
        IKBillingController.showLogD("updateSubscription", ProductAlreadyPurchasedLog2)
        post(AlreadyPurchasedCallback2(listener, productId))
    }
}

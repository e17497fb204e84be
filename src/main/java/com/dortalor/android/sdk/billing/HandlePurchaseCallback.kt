/*
 * Relays the outcome of one purchase flow to an app-supplied IKBillingPurchaseListener. Each of
 * the three IKSdkBillingPurchaseListener events is first logged through
 * IKBillingController.showLogD under the tag "handlePurchase". It is then wrapped in a block that
 * is posted to the main dispatcher. The listener may be null; it is handed unchanged to every
 * block built here.
 */
package com.dortalor.android.sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.google.ik_sdk.billing.AlreadyPurchasedCallback
import com.google.ik_sdk.billing.AlreadyPurchasedLog2
import com.google.ik_sdk.billing.BillingSuccessCallback
import com.google.ik_sdk.billing.HandlePurchaseFailLog
import com.google.ik_sdk.billing.HandlePurchaseSuccessLog
import com.google.ik_sdk.billing.NotifyBillingFailAction
import com.google.ik_sdk.billing.SuspendBlockRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A purchase's outcome handed to the app's listener on the main thread. */
class HandlePurchaseCallback(private val listener: IKBillingPurchaseListener?) : IKSdkBillingPurchaseListener {
    /**
     * Each call builds a new CoroutineScope on Dispatchers.Main, so the posted blocks share no
     * scope with each other or with IKBillingController, and nothing in this class can cancel
     * them.
     */
    private fun post(block: () -> Unit) {
        IKSdkExt.launchWithSupervisorJob(CoroutineScope(Dispatchers.Main)) { SuspendBlockRunner(block).run() }
    }

    override fun onBillingSuccess(productId: String) {
        IKBillingController.showLogD("handlePurchase", HandlePurchaseSuccessLog(productId))
        post(BillingSuccessCallback(listener, productId))
    }

    override fun onBillingFail(productId: String, error: IKSdkBillingErrorCode) {
        IKBillingController.showLogD("handlePurchase", HandlePurchaseFailLog(error))
        post(NotifyBillingFailAction(listener, productId, error))
    }

    override fun onProductAlreadyPurchased(productId: String) {
        IKBillingController.showLogD("handlePurchase", AlreadyPurchasedLog2(productId))
        post(AlreadyPurchasedCallback(listener, productId))
    }
}

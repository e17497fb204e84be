/*
 * Forwards a subscription's outcome to the app's listener. Each callback first logs under the
 * "subscribe" tag, then posts a notifier to the main thread, so the app's listener is called there
 * and not on the billing caller's thread.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A subscription's outcome handed to the app's listener on the main thread. */
internal class SubscribeListener(private val listener: IKBillingPurchaseListener?) : IKSdkBillingPurchaseListener {
    /**
     * Launches block on Dispatchers.Main in a new scope and returns immediately, so listener calls
     * run later on the main thread.
     */
    private fun post(block: () -> Unit) {
        IKSdkExt.launchWithSupervisorJob(CoroutineScope(Dispatchers.Main)) { SuspendBlockRunner(block).run() }
    }

    /**
     * Logs first, then posts, so the log line comes before the listener is called.
     */
    override fun onBillingSuccess(productId: String) {
        IKBillingController.showLogD("subscribe", BillingSuccessLog(productId))
        post(BillingSuccessNotifier(listener, productId))
    }

    /**
     * Passes the error code unchanged both to the log and to the listener.
     */
    override fun onBillingFail(productId: String, error: IKSdkBillingErrorCode) {
        IKBillingController.showLogD("subscribe", LogBillingFail(error))
        post(BillingFailNotifier2(listener, productId, error))
    }

    /**
     * An already purchased product is reported separately, not as a success or a failure.
     */
    override fun onProductAlreadyPurchased(productId: String) {
        IKBillingController.showLogD("subscribe", AlreadyPurchasedLog(productId))
        post(AlreadyPurchasedNotifier(listener, productId))
    }
}

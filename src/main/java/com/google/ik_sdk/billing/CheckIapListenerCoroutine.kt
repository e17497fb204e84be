/*
 * Holds a caller's billing listener and restore flag and passes both to the controller's
 * suspending IAP check when execute is called.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.listener.pub.IKBillingListener

class CheckIapListenerCoroutine(
    private val listener: IKBillingListener,
    private val forceRestore: Boolean
) {
    suspend fun execute() {
        IKBillingController.checkIAPSuspend(listener, forceRestore)
    }
}

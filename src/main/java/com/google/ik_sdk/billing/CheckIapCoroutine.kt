/*
 * Runs the controller's suspending IAP check with a new listener whose callbacks do nothing.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController

object CheckIapCoroutine {
    suspend fun execute() {
        IKBillingController.checkIAPSuspend(WhenProductPurchasedListener())
    }
}

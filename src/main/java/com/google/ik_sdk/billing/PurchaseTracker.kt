/*
 * Starts the follow-up work after a purchase: run logs a start message, launches purchase tracking
 * for the given product and purchase details, then logs again and launches a separate check. Both
 * jobs go onto the shared scope, and run is not a suspend function, so it returns without awaiting
 * either of them.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.CoroutineScope

internal class PurchaseTracker(
    private val scope: CoroutineScope,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
) {
    fun run() {
        with(IKSdkExt) {
            IKBillingController.showLogD("whenProductPurchased", LogTrackingIapStart)
            scope.launchWithSupervisorJob { TrackPurchase(productId, purchaseInfo).run() }

            IKBillingController.showLogD("whenProductPurchased", CheckIapStartLog)
            scope.launchWithSupervisorJob { CheckIapCoroutine.execute() }
        }
    }
}

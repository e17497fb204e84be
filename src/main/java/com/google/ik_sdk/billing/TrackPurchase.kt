package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

/**
 * Passes a product id and its purchase info to the controller's IAP tracking through a suspending
 * call.
 */
class TrackPurchase(
    private val productId: String,
    private val purchaseInfo: PurchaseInfo
) {
    suspend fun run() {
        IKBillingController.trackingIAP(productId, purchaseInfo)
    }
}

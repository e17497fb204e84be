/*
 * Forwards a completed purchase, with its PurchaseInfo, to whatever billing listener the processor
 * holds when run is called.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

class NotifyProductPurchasedCoroutine(
    private val processor: BillingProcessor,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo
) {
    suspend fun run(): Unit? {
        // Yields null when the processor has no billing listener, otherwise Unit after the
        // listener has been notified.
        return processor.billingListener?.let {
            it.onProductPurchased(productId, purchaseInfo)
        }
    }
}

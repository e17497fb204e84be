/*
 * Reports a completed purchase for one product in order: first the processor-wide listener, then
 * the caller's listener, then the per-product listener, which is removed afterwards.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener

class PurchaseSuccessHandler(
    private val processor: BillingProcessor,
    private val purchaseInfo: PurchaseInfo,
    private val listener: IKSdkBillingPurchaseListener?,
    private val productId: String,
) {
    suspend operator fun invoke() {
        processor.billingListener?.onProductPurchased(productId, purchaseInfo)
        listener?.onBillingSuccess(productId)
        // Any exception from the per-product listener or the removal is swallowed; a throw inside
        // the callback skips the removal.
        runCatching {
            processor.sdkBillingListener[productId]?.apply { onBillingSuccess(productId) }
            processor.sdkBillingListener.remove(productId)
        }
    }
}

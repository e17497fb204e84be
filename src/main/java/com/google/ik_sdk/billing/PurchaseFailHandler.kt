/*
 * Reports a failed purchase for one product to the processor-wide listener and the caller's
 * listener, then clears the per-product entry kept by the processor.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener

class PurchaseFailHandler(
    private val processor: BillingProcessor,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val listener: IKSdkBillingPurchaseListener?,
    private val errorCode: IKSdkBillingErrorCode,
) {
    suspend operator fun invoke() {
        processor.billingListener?.onProductPurchased(productId, purchaseInfo)
        listener?.onBillingFail(productId, errorCode)
        // Exceptions here are swallowed so invoke completes normally; if the lookup or callback
        // throws, the entry is not removed.
        runCatching {
            processor.sdkBillingListener[productId]?.apply { onBillingSuccess(productId) }
            processor.sdkBillingListener.remove(productId)
        }
    }
}

/*
 * Tells the SDK-side listener registered for a product that the purchase failed to start, then
 * unregisters that listener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBillingPurchaseListener

internal class PurchaseFailNotifier(
    private val processor: BillingProcessor,
    private val productId: String,
) {
    suspend fun run() {
        // Any exception is swallowed; if onBillingFail throws, the removal below is skipped and
        // the listener stays registered.
        runCatching {
            processor.sdkBillingListener?.get(productId)?.onBillingFail(
                productId,
                IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE,
            )
            processor.sdkBillingListener?.remove(productId)
        }
    }
}

/*
 * Deferred callback that reports a purchased product to the handler listener, passing the order
 * id, or null when the purchase info or its data is missing.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener

internal class NotifyProductPurchased(
    private val listener: IKBillingHandlerListener,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo?
) : () -> Unit {
    override fun invoke() = listener.onProductPurchased(productId, purchaseInfo?.purchaseData?.orderId)
}

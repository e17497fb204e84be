/*
 * Deferred callback that tells the handler listener its purchase history was restored.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener

internal class NotifyPurchaseHistoryRestored(
    private val listener: IKBillingHandlerListener
) : () -> Unit {
    override fun invoke() = listener.onPurchaseHistoryRestored()
}

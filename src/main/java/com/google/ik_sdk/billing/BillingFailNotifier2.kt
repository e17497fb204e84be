/*
 * Defers a purchase-failure callback for one product as a no-argument function that can run
 * wherever a () -> Unit is expected.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class BillingFailNotifier2(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the listener is null; otherwise each call builds a new
        // IKBillingError from the stored code.
        listener?.onBillingFail(productId, IKBillingError(errorCode))
    }
}

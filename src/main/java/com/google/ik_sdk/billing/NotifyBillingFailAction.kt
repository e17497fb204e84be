/*
 * Wraps a billing failure as a no-argument callback that, when run, reports the product ID and the
 * wrapped error code to the purchase listener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class NotifyBillingFailAction(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode
) : () -> Unit {
    override fun invoke() {
        // A null listener makes the whole call do nothing.
        listener?.onBillingFail(
            productId,
            IKBillingError(errorCode)
        )
    }
}

/*
 * Holds a purchase failure for later delivery: invoking the object reports the stored product id
 * and error code, wrapped in an IKBillingError, to the listener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class BillingFailNotifier(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> Unit {
    override fun invoke() {
        // With a null listener, the call does nothing.
        listener?.onBillingFail(productId, IKBillingError(errorCode))
    }
}

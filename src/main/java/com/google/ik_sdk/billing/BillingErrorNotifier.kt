/*
 * Packages a billing error report as a no-argument function, so it can run later wherever a () ->
 * Unit is accepted.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener

class BillingErrorNotifier(
    private val listener: IKBillingHandlerListener,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> Unit {
    override fun invoke() {
        // The listener is non-null here, and each invoke builds a fresh IKBillingError from the
        // stored code.
        listener.onBillingError(IKBillingError(errorCode))
    }
}

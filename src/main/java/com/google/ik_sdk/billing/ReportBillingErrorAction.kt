/*
 * Forwards an error code and optional throwable to the controller's listener, if one is set;
 * runCatching turns anything that listener throws into a Result.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class ReportBillingErrorAction(
    private val errorCode: IKSdkBillingErrorCode,
    private val error: Throwable?
) {
    fun run() = runCatching {
        IKBillingController.mListener?.onBillingError(errorCode, error)
    }
}

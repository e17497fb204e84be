/*
 * Passes a billing error code and its optional cause to the processor's billing listener, read at
 * the moment run executes.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class ReportBillingErrorCoroutine(
    private val processor: BillingProcessor,
    private val errorCode: IKSdkBillingErrorCode,
    private val error: Throwable?
) {
    suspend fun run() {
        // With no listener registered the error is dropped silently; a null cause is passed
        // through unchanged.
        processor.billingListener?.let { listener ->
            listener.onBillingError(errorCode, error)
        }
    }
}

/*
 * Tells the billing controller's listener, if one is set, that billing data was not saved,
 * ignoring anything it throws.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController

object BillingDataNotSavedNotifier {
    fun notifyListener() {
        try {
            IKBillingController.mListener?.onBillingDataSave(false)
        } catch (e: Throwable) {
            // Ignore listener failures.
        }
    }
}

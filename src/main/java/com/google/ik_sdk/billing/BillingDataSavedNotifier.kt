/*
 * Tells the billing controller's listener, if one is set, that billing data was saved, ignoring
 * anything it throws.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController

object BillingDataSavedNotifier {
    fun notifyListener() {
        try {
            IKBillingController.mListener?.onBillingDataSave(true)
        } catch (e: Throwable) {
            // Ignore listener failures.
        }
    }
}

/*
 * Tells the billing controller's listener, if one is set, that purchase history was restored,
 * ignoring anything it throws.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController

object PurchaseHistoryRestoredNotifier {
    fun notifyListener() {
        try {
            IKBillingController.mListener?.onPurchaseHistoryRestored()
        } catch (e: Throwable) {
            // Ignore listener failures.
        }
    }
}

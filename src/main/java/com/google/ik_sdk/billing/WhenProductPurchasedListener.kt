/*
 * Supplies a billing listener whose four callbacks all ignore their events, for running the IAP
 * check when no caller needs the results.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingListener

class WhenProductPurchasedListener : IKBillingListener {
    override fun onBillingInitialized() {
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
    }

    override fun onBillingFail(errorCode: IKSdkBillingErrorCode) {
    }
}

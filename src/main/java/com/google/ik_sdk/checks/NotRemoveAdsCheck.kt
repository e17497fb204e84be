/*
 * Returns the negation of IkBillingSecurity.isRemoveShowAds, so true only when that flag is false.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.billing.IkBillingSecurity

object NotRemoveAdsCheck {
    suspend fun check(): Boolean = IkBillingSecurity.isRemoveShowAds().not()
}

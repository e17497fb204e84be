package com.google.ik_sdk.checks

import com.dortalor.android.sdk.billing.IkBillingSecurity
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

internal object AdsEligibilityCheck {
    /**
     * True when ads may be displayed for the current user/session.
     * Requires network connectivity and not being in "remove ads" mode.
     */
    suspend fun check(): Boolean {
        // && short-circuits, so the remove-ads flag is read only when a connection is available.
        return IKSdkUtilsCore.isConnectionAvailableAsync() && IkBillingSecurity.isRemoveShowAds().not()
    }
}

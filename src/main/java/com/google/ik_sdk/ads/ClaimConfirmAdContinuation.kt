/*
 * Starts the SDK's claim-confirm ad, passing null for both arguments.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController

internal class ClaimConfirmAdContinuation {

    suspend fun claimConfirmAd() {
        IKSdkController.showClaimConfirmAd(null, null)
    }
}

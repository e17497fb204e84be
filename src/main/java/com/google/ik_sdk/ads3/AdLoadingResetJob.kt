/*
 * Waits 40000 ms, then sets the interstitial's isAdLoading to false. If the coroutine is cancelled
 * during the delay, the flag is not reset.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidInterstitial
import kotlinx.coroutines.delay

class AdLoadingResetJob(
    private val interstitial: IKFairBidInterstitial,
) {
    suspend operator fun invoke() {
        delay(40000)
        interstitial.isAdLoading = false
    }
}

/*
 * Waits 15000 ms, then sets the adapter's isBannerAdLoading to false. If the coroutine is
 * cancelled during the delay, the flag is not reset.
 */
package com.google.ik_sdk.adapter

import com.dortalor.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import kotlinx.coroutines.delay

class BannerLoadResetJob(
    private val adapter: FairBidMediationAdapter,
) {
    suspend operator fun invoke() {
        delay(15000)
        adapter.isBannerAdLoading = false
    }
}

/*
 * Waits, then asks the RewardFairBid to load an ad with the stored scope, adapter data and
 * listener.
 */
package com.google.ik_sdk.fairbid

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import com.dortalor.android.sdk.mediation.fairbid.RewardFairBid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RewardLoadDelayCoroutine(
    val bid: RewardFairBid,
    val scope: CoroutineScope,
    val dto: IKAdapterDto,
    val listener: IKSdkLoadAdCoreListener,
) {
    suspend fun run() {
        delay(2000)
        // Adds 1200 ms when the FairBid init status is false, so the wait is 3200 ms in total
        // instead of 2000.
        if (!IKFairBidHelper.initStatus) delay(1200)
        bid.loadAd(scope, dto, listener)
    }
}

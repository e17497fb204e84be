/*
 * Waits, then asks the interstitial wrapper to load an ad, waiting longer while the helper's init
 * status is still false.
 */
package com.google.ik_sdk.fairbid

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import com.dortalor.android.sdk.mediation.fairbid.InterstitialFairBid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun InterstitialLoadDelay(
    thisInterstitial: InterstitialFairBid,
    scope: CoroutineScope,
    item: IKAdapterDto,
    listener: IKSdkLoadAdCoreListener,
) {
    // The total wait is 2000 ms when initialized and 3200 ms otherwise, then one load.
    delay(2000)
    if (!IKFairBidHelper.initStatus) delay(1200)
    // The load runs only after the whole delay, so cancelling the calling coroutine during the
    // wait skips the load.
    thisInterstitial.loadAd(scope, item, listener)
}

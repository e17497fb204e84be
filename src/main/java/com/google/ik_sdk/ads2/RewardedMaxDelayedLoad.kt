/*
 * Waits before loading a rewarded MAX ad, and gives the SDK extra time when Applovin init has not
 * yet finished.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.RewardedMax
import kotlinx.coroutines.CoroutineScope

internal class RewardedMaxDelayedLoad(
    private val rewardedMax: RewardedMax,
    private val scope: CoroutineScope,
    private val adUnit: IKAdapterDto,
    private val adsCallback: IKSdkLoadAdCoreListener,
) {

    suspend fun load() {
        // With init done, the load starts after 2000 ms; otherwise it starts after 2000 + 1000 =
        // 3000 ms.
        val delay = 2000L
        kotlinx.coroutines.delay(delay)
        if (IKApplovinHelper.initStatus) {
            rewardedMax.loadAd(scope, adUnit, adsCallback)
        } else {
            // The load runs after this wait whatever the state; initStatus is not checked again.
            kotlinx.coroutines.delay(delay / 2L)
            rewardedMax.loadAd(scope, adUnit, adsCallback)
        }
    }
}

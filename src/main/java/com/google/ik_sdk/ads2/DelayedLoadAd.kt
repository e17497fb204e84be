/*
 * Loads an interstitial after a fixed wait, adding one extra second when
 * IKApplovinHelper.initStatus is still false at the check.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.InterstitialMax
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun delayedLoadAd(
    interstitial: InterstitialMax,
    scope: CoroutineScope,
    downloadAds: IKAdapterDto,
    listener: IKSdkLoadAdCoreListener
) {
    // The load is attempted on both branches, so it starts at 2 s if the status is set, otherwise
    // at 3 s.
    delay(2000)
    if (IKApplovinHelper.initStatus) {
        interstitial.loadAd(scope, downloadAds, listener)
    } else {
        delay(1000)
        interstitial.loadAd(scope, downloadAds, listener)
    }
}

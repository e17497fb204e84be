/*
 * Delays a native full-screen load, waiting longer while AppLovin initialization is not reported
 * done, then always loads.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.NativeFullScreenMAX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Load NativeFullScreen ad
 */
internal suspend fun loadNativeFullScreenSuspend(
    ad: NativeFullScreenMAX,
    scope: CoroutineScope,
    adapterDto: IKAdapterDto?,
    listener: IKSdkLoadAdCoreListener
) {
    // initStatus is read once after this wait: true gives 2000 ms in total, false gives 3000 ms,
    // and loadAd runs in both cases without a recheck.
    delay(2000)
    if (IKApplovinHelper.initStatus) {
        ad.loadAd(scope, adapterDto, listener)
    } else {
        // Give the AppLovin SDK a little more time to finish initializing
        delay(1000)
        ad.loadAd(scope, adapterDto, listener)
    }
}

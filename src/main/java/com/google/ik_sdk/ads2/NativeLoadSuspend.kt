/*
 * Loads a native ad after a fixed wait, adding extra time when the AppLovin helper does not yet
 * report initialization.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.NativeMAX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Load Native ad
 */
internal suspend fun loadNativeSuspend(
    ad: NativeMAX,
    scope: CoroutineScope,
    adapterDto: IKAdapterDto?,
    listener: IKSdkLoadAdCoreListener
) {
    // The load is never skipped; initStatus only decides whether the wait is 2000 ms or 3000 ms.
    delay(2000)
    if (IKApplovinHelper.initStatus) {
        ad.loadAd(scope, adapterDto, listener)
    } else {
        // Give the AppLovin SDK a little more time to finish initializing
        delay(1000)
        ad.loadAd(scope, adapterDto, listener)
    }
}

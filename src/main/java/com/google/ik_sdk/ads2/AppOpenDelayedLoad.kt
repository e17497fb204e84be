/*
 * Loads an app-open ad through AppOpenMax after a fixed pause, adding one more second when
 * IKApplovinHelper.initStatus is still false; loadAd is called exactly once in both cases, with
 * the same scope, DTO and listener.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.applovin.AppOpenMax
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AppOpenDelayedLoad(
    private val appOpenMax: AppOpenMax,
    private val scope: CoroutineScope,
    private val adDto: IKAdapterDto,
    private val listener: IKSdkLoadAdCoreListener
) {
    /**
     * The delays suspend the calling coroutine, so cancelling it before they end skips the load.
     */
    suspend operator fun invoke() {
        // Give the AppLovin SDK time to finish initializing before loading
        delay(2000L)
        // The flag only changes the wait: 2000 ms in total if set, 3000 ms if not.
        if (IKApplovinHelper.initStatus) {
            appOpenMax.loadAd(scope, adDto, listener)
        } else {
            delay(1000L)
            appOpenMax.loadAd(scope, adDto, listener)
        }
    }
}

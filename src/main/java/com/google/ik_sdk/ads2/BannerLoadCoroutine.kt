/*
 * Starts a banner load after a fixed wait. load suspends for 2000 ms, then calls bannerAd.loadAd
 * with the given scope, adapter data and listener.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.applovin.BannerAdMax
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BannerLoadCoroutine(
    private val bannerAd: BannerAdMax,
    private val scope: CoroutineScope,
    private val adapterDto: IKAdapterDto,
    private val loadListener: IKSdkLoadAdCoreListener
) {

    suspend fun load() {
        delay(2000)
        if (IKApplovinHelper.initStatus) {
            bannerAd.loadAd(scope, adapterDto, loadListener)
        } else {
            // Not initialized: waits 1000 ms more, 3000 ms in all, then loads anyway without
            // reading initStatus again.
            delay(1000)
            bannerAd.loadAd(scope, adapterDto, loadListener)
        }
    }

}

/*
 * Starts an MREC load after a fixed wait. load suspends for 2000 ms, then calls mrecAd.loadAd with
 * the given scope, adapter data and listener.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.MRECAdMax
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MrecLoadCoroutine(
    private val mrecAd: MRECAdMax,
    private val scope: CoroutineScope,
    private val adapterDto: IKAdapterDto,
    private val loadListener: IKSdkLoadAdCoreListener
) {

    suspend fun load() {
        delay(2000)
        if (IKApplovinHelper.initStatus) {
            mrecAd.loadAd(scope, adapterDto, loadListener)
        } else {
            // Not initialized: waits 1000 ms more, 3000 ms in all, then loads anyway without
            // reading initStatus again.
            delay(1000)
            mrecAd.loadAd(scope, adapterDto, loadListener)
        }
    }

}

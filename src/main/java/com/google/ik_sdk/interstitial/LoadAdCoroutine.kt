/*
 * Loads one interstitial through the network named by adapterDto.adNetwork and suspends the caller
 * until that load reports success or failure. A listener object is handed to the matching
 * controller's loadAd. Its callbacks add one to pendingCounter on success or to failureCounter on
 * failure, then resume the waiting coroutine. Because the caller passes in the AtomicInteger
 * counters, several loads running in parallel can add to the same totals.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.coroutines.resume

internal suspend fun LoadAdCoroutine(
    adapterDto: IKAdapterDto,
    scope: CoroutineScope,
    pendingCounter: AtomicInteger,
    failureCounter: AtomicInteger
) {
    IKInterController.showLogSdk("loadFirstAds", LoadFirstAdProcessLog(adapterDto))
    // Suspends until the network's load callback resumes the continuation
    suspendCancellableCoroutine<Unit> { cont ->
        // The network's load callback: counts the result, then ends the wait once.
        val inner = object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() {
                // The count is raised before resuming, so the caller already sees it when it
                // continues.
                pendingCounter.incrementAndGet()
                if (cont.isActive) cont.resume(Unit)
                IKInterController.showLogSdk("loadFirstAds", AdLoadedLog2(adapterDto))
            }

            override fun onAdLoadFail(error: IKAdError) {
                IKInterController.showLogSdk("loadFirstAds", LoadFirstAdProcessFailLog(adapterDto, error))
                failureCounter.incrementAndGet()
                // The isActive check stops a second resume, or a resume after cancellation, since
                // resuming a cancellable continuation twice throws.
                if (cont.isActive) cont.resume(Unit)
            }
        }
        // adNetwork is matched against each enum's value. The three nullable controllers are
        // skipped through ?. when they are null.
        when (adapterDto.adNetwork) {
            AdNetwork.AD_MOB.value -> IKInterController.admob.loadAd(scope, adapterDto, inner)
            AdNetwork.AD_MANAGER.value -> IKInterController.adGam.loadAd(scope, adapterDto, inner)
            AdNetwork.AD_MAX.value -> IKInterController.adMax?.loadAd(scope, adapterDto, inner)
            AdNetwork.AD_FAIR_BID.value -> IKInterController.adFairBid?.loadAd(scope, adapterDto, inner)
            AdNetwork.AD_IK.value -> IKInterController.adIK?.loadAd(scope, adapterDto, inner)
        }
    }

}

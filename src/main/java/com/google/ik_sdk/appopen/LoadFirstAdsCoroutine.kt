/*
 * Picks the controller's loader that matches the adapter's ad network, starts its load, and parks
 * the calling coroutine until that loader's callback fires. Each callback adds one to the caller's
 * loaded or failed AtomicInteger. The caller can read the totals after this function returns.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Loads one adapter of the first app-open batch with its network and suspends
 * until the load callback reports back.
 */
suspend fun loadFirstAdsCoroutine(
    adapterDto: IKAdapterDto,
    scope: CoroutineScope,
    loadedCount: AtomicInteger,
    failedCount: AtomicInteger,
) {
    val controller = IKAppOpenController
    controller.showLogSdk("loadFirstAds", LoadFirstAdProcessLog(adapterDto))
    // The coroutine resumes with Unit whether the load succeeded or failed, so the outcome reaches
    // the caller only through the two counters, never as a return value or exception.
    suspendCancellableCoroutine<Unit> { continuation ->
        val innerCallback = object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() {
                loadedCount.incrementAndGet()
                // The isActive check stops a repeated callback from resuming an already resumed
                // continuation, which would throw; the counter still grows on every call.
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
                controller.showLogSdk("loadFirstAds", LoadFirstAdLoadedProcessLog(adapterDto))
            }

            override fun onAdLoadFail(error: IKAdError) {
                controller.showLogSdk("loadFirstAds", LoadFirstAdLoadFailLog(adapterDto, error))
                failedCount.incrementAndGet()
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        }
        // The match is on each AdNetwork entry's value string. The adIK and adMax loaders are
        // nullable, so their branches start a load only when that loader exists.
        val adNetwork = adapterDto.adNetwork
        if (adNetwork == AdNetwork.AD_MOB.value) {
            controller.admob.loadAd(scope, adapterDto, innerCallback)
        } else if (adNetwork == AdNetwork.AD_MANAGER.value) {
            controller.adGam.loadAd(scope, adapterDto, innerCallback)
        } else if (adNetwork == AdNetwork.AD_IK.value) {
            controller.adIK?.loadAd(scope, adapterDto, innerCallback)
        } else if (adNetwork == AdNetwork.AD_MAX.value) {
            controller.adMax?.loadAd(scope, adapterDto, innerCallback)
        }
    }
}

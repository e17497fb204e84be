package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.format.intertial.`IKInterController$loadFirstAdInner$3$deferredList$1$1$2$innerCallback$1`

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads one adapter's ad. The pending and failure counters go to the callback that ends the wait.
 */
internal suspend fun LoadAdCoroutine(
    adapterDto: IKAdapterDto,
    scope: CoroutineScope,
    pendingCounter: AtomicInteger,
    failureCounter: AtomicInteger
) {
    IKInterController.showLogSdk("loadFirstAds", LoadFirstAdProcessLog(adapterDto))
    // Suspends until the network's load callback resumes the continuation
    suspendCancellableCoroutine { cont ->
        val inner = `IKInterController$loadFirstAdInner$3$deferredList$1$1$2$innerCallback$1`(pendingCounter, cont, adapterDto, failureCounter)
        // Dispatch keys on the network's string value. admob and adGam are called directly; the
        // other adapters load only if non-null.
        when (adapterDto.adNetwork) {
            AdNetwork.AD_MOB.value -> IKInterController.admob.loadAd(scope, adapterDto, inner)
            AdNetwork.AD_MANAGER.value -> IKInterController.adGam.loadAd(scope, adapterDto, inner)
            AdNetwork.AD_MAX.value -> IKInterController.adMax?.loadAd(scope, adapterDto, inner)
            AdNetwork.AD_FAIR_BID.value -> IKInterController.adFairBid?.loadAd(scope, adapterDto, inner)
            AdNetwork.AD_IK.value -> IKInterController.adIK?.loadAd(scope, adapterDto, inner)
        }
    }

}

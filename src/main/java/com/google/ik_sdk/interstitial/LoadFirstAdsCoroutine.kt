/*
 * Loads every adapter in the chain concurrently and reports a single aggregate result to the
 * callback. Each item runs LoadAdCoroutine in its own async job, and all jobs share the success
 * and failure counters. Only after every job finishes does the code clear
 * IKInterController.adFirstLoading and pick a callback. For example, a chain of three where one
 * loads and two fail gives successCount 1, so onAdLoaded fires.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun LoadFirstAdsCoroutine(
    chain: List<IKAdapterDto>,
    callback: IKSdkLoadAdCoreListener,
) {
    // Atomic because the async jobs may increment it from different threads at once.
    var successCount = AtomicInteger(0)
    coroutineScope {
        var failCount = AtomicInteger(0)

        val jobs = chain.map { item ->
            async {
                LoadAdCoroutine(item, this@coroutineScope, successCount, failCount)
            }
        }
        // If any job throws, awaitAll rethrows and coroutineScope cancels the rest, so neither
        // callback runs and adFirstLoading stays set.
        jobs.awaitAll()

        // One success is enough to report loaded. An empty chain reports NO_AD_FROM_SERVER. Both
        // paths clear adFirstLoading before the callback.
        if (successCount.get() > 0) {
            IKInterController.adFirstLoading = false
            callback.onAdLoaded()
            IKInterController.showLogSdk("loadFirstAds", LoadFirstAdLoadedLog)
        } else {
            IKInterController.adFirstLoading = false
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            IKInterController.showLogSdk("loadFirstAds", LoadFirstAdFailLog)
        }
    }
}

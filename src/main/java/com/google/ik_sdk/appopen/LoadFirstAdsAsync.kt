/*
 * Starts loadFirstAdsCoroutine for every adapter as a child of the receiver scope, with two shared
 * atomic counters. After all children finish, it clears IKAppOpenController.adFirstLoading. It
 * then reports onAdLoaded if at least one adapter loaded, or NO_AD_FROM_SERVER otherwise.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads every adapter in parallel and reports a single result to [callback]
 * once all of them have finished.
 */
suspend fun CoroutineScope.loadFirstAdsAsync(
    listener: List<IKAdapterDto>,
    callback: IKSdkLoadAdCoreListener
) {
    // Every child gets these as loadedCount and failedCount; they are atomic because the children
    // may update them at the same time.
    val isAdLoaded = AtomicInteger(0)
    val errorMsg = AtomicInteger(0)
    listener.map { IKAdapterDto ->
        async {
            loadFirstAdsCoroutine(
                adapterDto = IKAdapterDto,
                scope = this@loadFirstAdsAsync,
                loadedCount = isAdLoaded,
                failedCount = errorMsg
            )
        }
    }.awaitAll()
    // One success is enough: with 3 adapters, 1 loaded and 2 failed, it still reports onAdLoaded.
    if (isAdLoaded.get() > 0) {
        IKAppOpenController.adFirstLoading = false
        callback.onAdLoaded()
        IKAppOpenController.showLogSdk(name = "loadFirstAds", log = LoadFirstAdLoadedLog)
    } else {
        // The flag is cleared on both branches before the callback runs.
        IKAppOpenController.adFirstLoading = false
        callback.onAdLoadFail(
            IKAdError(
                code = IKSdkErrorCode.NO_AD_FROM_SERVER
            )
        )
        IKAppOpenController.showLogSdk(name = "loadFirstAds", log = LoadFirstAdFailLog)
    }
}

/*
 * Loads interstitial ads for one label. It reads the shared ad configuration from
 * IKInterController and keeps the enabled adapters whose label matches. It then runs one load per
 * adapter concurrently in the caller's scope and reports a single outcome to the callback.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LoadAdLabelAction(
    private val callback: IKSdkLoadAdCoreListener,
    private val label: String,
) {
    /**
     * Returns false only when loading is refused up front, either because the utility check fails
     * or because no adapter matches; every other path returns true, even when every load fails.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        if (IKSdkUtilsCore.canLoadAdAsync()) {
            IKInterController.getAdDto()
            // getAdDto runs first so mAdDto can be filled; if it is still null, the method returns
            // true without calling the callback.
            if (IKInterController.mAdDto != null) {
                // Priorities 3, 1, 2 are started in the order 1, 2, 3, but the loads then overlap.
                val listObj = IKInterController.mAdDto?.adapters?.filter {
                    it.enable && it.label == label
                }?.sortedBy { it.showPriority }
                if (listObj.isNullOrEmpty()) {
                    callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                    return false
                } else {
                    val atomicInteger = AtomicInteger(0)

                    // Load every matching adapter in parallel; each successful load increments the counter
                    listObj.map {
                        scope.async {
                            LoadAdLabelCoroutine(
                                tag = this@LoadAdLabelAction.label,
                                dto = it,
                                count = atomicInteger
                            )
                        }
                    }.awaitAll()

                    // After awaitAll the counter is final, so one success out of five adapters is
                    // enough to report loaded.
                    if (atomicInteger.get() > 0) {
                        // adFirstLoading is cleared on both outcomes before the callback fires.
                        IKInterController.adFirstLoading = false
                        callback.onAdLoaded()
                        IKInterController.showLogSdk(
                            "loadAdLabel",
                            LoadedLogMessage(label)
                        )
                        return true
                    } else {
                        IKInterController.adFirstLoading = false
                        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                        IKInterController.showLogSdk(
                            "loadAdLabel",
                            LoadFailLogMessage(label)
                        )
                        return true
                    }
                }
            } else {
                return true
            }
        } else {
            // When the check fails, no adapter is read.
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return false
        }
    }
}

/*
 * Runs the setup and init lambdas concurrently in the caller's scope and waits for both. It then
 * decides the outcome from loader.ads: a non-empty list is sorted and reported through onAdLoaded,
 * and an empty one is reported as a failure carrying loader.lastError.
 */
package com.dortalor.sdk.ads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadAdsCoroutine(
    private val loader: FullScreenAd2,
    private val listener: AdLoadCallback2,
    private val context: Context,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val sdkSetupJob = scope.async { SdkSetupLambda(context, loader).invoke() }
        val sdkInitJob = scope.async { SdkInitLambda(context, loader).invoke() }
        // awaitAll throws as soon as either job fails, so in that case neither listener method is
        // called.
        awaitAll(sdkSetupJob, sdkInitJob)
        AdLogger.logDebug("handleLoadAdComplete")
        if (loader.ads.isNotEmpty()) {
            val list = loader.ads
            // A single entry needs no ordering, so sorting is skipped.
            if (list.size > 1) {
                list.sortWith(AdSortComparator())
            }
            listener.onAdLoaded()
            AdLogger.logDebug("handleLoadAdComplete onAdLoaded")
        } else {
            listener.onAdFailedToLoad(loader.lastError)
            AdLogger.logDebug("handleLoadAdComplete onAdFailedToLoad")
        }
    }
}

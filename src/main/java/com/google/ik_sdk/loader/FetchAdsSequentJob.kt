/*
 * Loads ads for a screen one ad unit at a time, skipping units whose priority already has a stored
 * ad. It then reports success or failure once to the listener.
 */
package com.google.ik_sdk.loader

import android.content.Context

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

import kotlinx.coroutines.CoroutineScope

class FetchAdsSequentJob(
    private val ad: IKSdkBaseAd<*>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val screenId: String,
    private val adUnitList: List<IKAdUnitDto>,
    private val adLoadInputType: Int,
    private val listener: IKSdkLoadAdCoreListener,
) {
    suspend fun run() {
        // Units with a null adPriority are dropped; priorities 1, null, 3 give the order 3, 1.
        val priorityAdUnitList = adUnitList.filter { it.adPriority != null }.sortedByDescending { it.adPriority }
        val filteredAdUnitList = mutableListOf<IKAdUnitDto>()
        priorityAdUnitList.forEach {
            // A unit is kept only when mListAd holds no ad of equal priority, searched under
            // mutexListAd.
            val matchedAd = ad.findAd(ad.mListAd, ad.mutexListAd, MatchPriorityPredicate(it))
            if (matchedAd == null) {
                filteredAdUnitList.add(it)
            }
        }
        // This also happens for an empty input list, or when every priority is already present.
        if (filteredAdUnitList.isEmpty()) {
            ad.showLogD("FS: empty")
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // any stops at the first true, so later units are not loaded once one succeeds.
        val isSuccess = filteredAdUnitList.any {
            ad.loadAdAndWait(scope, context, screenId, it, adLoadInputType)
        }
        if (isSuccess) {
            listener.onAdLoaded()
        } else {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR))
        }
    }
}

/*
 * Prunes a list of loaded ads and re-sorts what remains. Matches are collected under the mutex,
 * removed in one batch, and the list is then sorted by priority.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd

import kotlinx.coroutines.sync.Mutex

internal class RemoveInvalidAdsCoroutine(
    private val hours: Int,
    private val ad: IKSdkBaseAd<*>,
    private val adList: List<IKSdkBaseLoadedAd<*>>,
    private val mutex: Mutex
) {
    suspend operator fun invoke(): Any? {
        // A positive hours value selects the age-based predicate, and zero or a negative value
        // uses ExpiredAdPredicate.
        val ads = if (hours > 0) {
            ad.filterAds(adList, mutex, IsFreshLoadedAdPredicate(ad, hours))
        } else {
            ad.filterAds(adList, mutex, ExpiredAdPredicate)
        }
        // A failing removal is swallowed so that the sort still runs.
        runCatching { if (ads.isNotEmpty()) ad.removeAllAd(adList, ads.toSet(), mutex) }
        return ad.withList(adList, mutex, SortAdsDescending)
    }
}

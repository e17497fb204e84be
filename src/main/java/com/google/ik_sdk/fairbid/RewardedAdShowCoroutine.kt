/*
 * Shows a FairBid rewarded ad for a placement. It orders fairBid.dataAds with
 * RewardFairBidSortByDescending and caches every unit that Rewarded reports available and mListAd
 * lacks. It then takes one ad from getReadyAd. A RewardFairBidShowAdCallback is attached to that
 * ad before Rewarded.show, and any failure reaches the listener as onAdShowFailed with
 * NOT_VALID_ADS_TO_SHOW.
 */
package com.google.ik_sdk.fairbid

import android.app.Activity
import com.fyber.fairbid.ads.Rewarded
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.fairbid.RewardFairBid
import com.dortalor.android.sdk.mediation.fairbid.RewardFairBidShowAdCallback
import com.dortalor.android.sdk.mediation.fairbid.RewardFairBidSortByDescending

suspend fun RewardedAdShowCoroutine(fairBid: RewardFairBid, ikSdkSdkListener: IKSdkBaseListener, placement: String, activity: Activity) {

    try {
        // A list of zero or one item is left as is, and sort errors are ignored so showing goes on
        // with the current order.
        fairBid.dataAds.also { if (it.size > 1) it.sortWith(RewardFairBidSortByDescending()) }
    } catch (e: Throwable) {
        // ignore
    }

    for (data in fairBid.dataAds.filter { Rewarded.isAvailable(it.unit) }) {
        // only add units that are not cached yet
        if (fairBid.mListAd.none { it.unitId == data.unit }) {
            // A null p becomes 0, and the last value copies showPriority from the first cached ad,
            // or 0 when the cache is empty.
            fairBid.addItemAds(
                IKSdkBaseLoadedAd(
                    data.unit,
                    data,
                    data.p ?: 0,
                    fairBid.firstAdOrNull(fairBid.mListAd, fairBid.mutexListAd)?.showPriority ?: 0
                ).apply {
                    adNetwork = fairBid.adNetworkName
                    adFormat = fairBid.adFormatName
                    lastTimeLoaded = System.currentTimeMillis()
                }
            )
        }
    }

    val ad = fairBid.getReadyAd(8)
    val rewardedAd = ad?.loadedAd
    val unitId = rewardedAd?.unit ?: ""
    // A missing ad yields an empty unit id, which fails the blank check and leads to the failure
    // branch, as does a unit that is no longer available.
    if (unitId.isNullOrBlank().not() && Rewarded.isAvailable(unitId)) {
        ad?.listener = RewardFairBidShowAdCallback(fairBid, ikSdkSdkListener, placement, ad, unitId)
        fairBid.showLogD("showAd start show")
        Rewarded.show(unitId, activity)
    } else {
        fairBid.showLogD("not valid Ad")
        ikSdkSdkListener.onAdShowFailed(
            fairBid.adNetworkName,
            placement,
            "",
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }
}

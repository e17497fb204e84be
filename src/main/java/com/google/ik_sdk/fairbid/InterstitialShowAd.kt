/*
 * Shows a FairBid interstitial after syncing the wrapper's loaded-ad list with the units the SDK
 * reports as available. Ad data is sorted by descending p, and each available unit not yet tracked
 * is registered. Then getReadyAd picks one entry. If that gives no usable unit, or the SDK no
 * longer has the unit, the listener gets a show failure and nothing is shown.
 */
package com.google.ik_sdk.fairbid

import android.app.Activity
import com.fyber.fairbid.ads.Interstitial
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.fairbid.InterstitialFairBid

suspend fun InterstitialShowAd(
    thisInterstitial: InterstitialFairBid,
    listener: IKSdkBaseListener,
    mLocationName: String,
    mLocationFlow: String,
    activity: Activity,
) {
    try {
        // Sorting is skipped for zero or one entry; otherwise the highest p comes first, so p
        // values 3, 7, 5 become 7, 5, 3.
        thisInterstitial.dataAds.takeIf {
            it.size > 1
        }?.sortByDescending { it.p }

    } catch (t: Throwable) {
        // a failed sort keeps the current order
    }
    thisInterstitial.dataAds.filter { adsData ->
        Interstitial.isAvailable(adsData.unit)
    }.forEach { adsData ->
        val findItem = thisInterstitial.mListAd.find { adItem ->
            adItem.unitId == adsData.unit
        }
        // Units already in mListAd are skipped. A new entry stores a null p as 0 and copies the
        // show priority of the list's first ad, or 0 when there is none.
        if (findItem == null) {
            thisInterstitial.addItemAds(
                IKSdkBaseLoadedAd(
                    adsData.unit,
                    adsData,
                    adsData.p ?: 0,
                    thisInterstitial.firstAdOrNull(
                        thisInterstitial.mListAd,
                        thisInterstitial.mutexListAd
                    )?.showPriority ?: 0
                ).apply {
                    adNetwork = thisInterstitial.adNetworkName
                    adFormat = thisInterstitial.adFormatName
                    lastTimeLoaded = System.currentTimeMillis()
                }
            )
        }
    }
    val readyAd = thisInterstitial.getReadyAd(8)
    val unitName = readyAd?.loadedAd?.unit ?: ""
    // A missing ready ad or a missing unit falls back to a blank name and fails here.
    if (unitName.isBlank()) {
        thisInterstitial.showLogD("not valid Ad")
        listener.onAdShowFailed(
            thisInterstitial.adNetworkName,
            mLocationName,
            mLocationFlow,
            IKAdError(
                IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            ),
        )
        return
    }
    // The SDK's availability is checked again for the unit that was actually picked.
    if (!Interstitial.isAvailable(unitName)) {
        thisInterstitial.showLogD("not valid Ad")
        listener.onAdShowFailed(
            thisInterstitial.adNetworkName,
            mLocationName,
            mLocationFlow,
            IKAdError(
                IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            ),
        )
        return
    }
    // The listener is attached before show, so callbacks fired by the show reach it.
    readyAd?.listener = ShowAdListener(
        thisInterstitial = thisInterstitial,
        listener = listener,
        mLocationName = mLocationName,
        readyAd = readyAd,
        mLocationFlow = mLocationFlow,
        unitName = unitName,
    )
    thisInterstitial.showLogD("showAd start show")
    Interstitial.show(
        unitName,
        activity,
    )
}

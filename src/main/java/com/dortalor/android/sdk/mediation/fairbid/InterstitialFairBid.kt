/*
 * Loads and shows FairBid interstitials by placement id. loadAd sends a request either straight to
 * the base class or to InterstitialLoadDelay, depending on IKFairBidHelper's start state.
 * loadCoreAd installs a listener, records the unit in dataAds, and requests the placement on the
 * main thread. Listener events for the matching placement settle the load through an
 * IKSdkHandleTimeoutAd, and later show, click and hide events are forwarded to the loaded DTO's
 * listener. setupOnPaidEventListener reports revenue, and showAd hands the show to
 * InterstitialShowAd.
 */
package com.dortalor.android.sdk.mediation.fairbid

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.google.ik_sdk.fairbid.InterstitialLoadDelay
import com.google.ik_sdk.fairbid.InterstitialShowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FairBid interstitial adapter, the interstitial twin of RewardFairBid: FairBid holds one
 * interstitial listener for the process, so each load replaces the previous one's. Loads asked for
 * while FairBid is still starting wait for it.
 */
class InterstitialFairBid : IKSdkBaseAd<IKCustomEventData>(AdNetwork.AD_FAIR_BID) {
    override val adFormatName: String = "interstitial"

    /** Known unit ids, one entry per unit; a show sorts it by priority. */
    @JvmField
    val dataAds = arrayListOf<IKCustomEventData>()

    /** Reports one paid impression to Adjust and to the SDK's own tracking. */
    internal fun setupOnPaidEventListener(impressionData: ImpressionData, adUnit: String, screen: String) {
        // The revenue source is the fixed string "publisher_sdk"; unit, network and placement type
        // are filled from the impression below.
        val adjustAdRevenue = AdjustAdRevenue("publisher_sdk")
        adjustAdRevenue.setRevenue(impressionData.netPayout, impressionData.currency)
        adjustAdRevenue.setAdRevenueNetwork(impressionData.demandSource)
        adjustAdRevenue.setAdRevenueUnit(adUnit)
        adjustAdRevenue.setAdRevenuePlacement(impressionData.placementType.name)
        Adjust.trackAdRevenue(adjustAdRevenue)
        // Adjust gets demandSource as it is, while the SDK's tracking replaces a null demandSource
        // with "unknown". The placement sent here is the screen name, not FairBid's placement
        // type.
        IKSdkTrackingHelper.customPaidAd(
            adPlatform = adNetworkName,
            revenue = impressionData.netPayout,
            currency = impressionData.currency,
            adUnitId = adUnit,
            networkName = impressionData.demandSource ?: "unknown",
            adType = adFormatName,
            placement = screen
        )
    }

    override fun loadAd(coroutineScope: CoroutineScope, adData: IKAdapterDto?, callback: IKSdkLoadAdCoreListener?) {
        // The direct path is taken when FairBid has started, when no start is running, or when
        // adData or callback is null. Only a start in progress with both arguments present is
        // deferred. For example, initStatus false and isInitializing true with both set goes to
        // InterstitialLoadDelay.
        if (IKFairBidHelper.initStatus || !IKFairBidHelper.isInitializing.get() || adData == null || callback == null) {
            super.loadAd(coroutineScope, adData, callback)
        } else {
            IKSdkExt.launchWithSupervisorJob(coroutineScope) { InterstitialLoadDelay(this@InterstitialFairBid, coroutineScope, adData, callback) }
        }
    }

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<IKCustomEventData>,
    ) {
        val adUnitId = idAds.adUnitId?.trim()
        if (adUnitId.isNullOrBlank()) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            return
        }
        // checkLoadSameAd gets the unit's priority and cache size, each 0 when null, plus the
        // constant 8. A true result rejects the load with READY_CURRENT_AD before the process-wide
        // listener is replaced.
        if (checkLoadSameAd(idAds.adPriority ?: 0, idAds.cacheSize ?: 0, 8)) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            return
        }
        // Only the first of available / unavailable ends the load; events before it are dropped.
        var handleTimeout: IKSdkHandleTimeoutAd<IKCustomEventData>? = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        // Set on each availability of this placement; every show-side callback below reads it, so
        // it stays null until the ad is available.
        var objectAd: IKSdkBaseLoadedAd<IKCustomEventData>? = null
        Interstitial.setInterstitialListener(object : InterstitialListener {
            override fun onAvailable(placementId: String) {
                // Events for other placements are ignored, so another unit's availability cannot
                // settle this load.
                if (placementId != adUnitId) return
                // objectAd is rebuilt on each availability of this placement, but only the first
                // reaches handleTimeout, which is cleared right after.
                objectAd = createDto(showPriority, IKCustomEventData(idAds.adPriority ?: 0, placementId, 15000L), idAds)
                handleTimeout?.onLoaded(this@InterstitialFairBid, coroutineScope, objectAd, scriptName)
                handleTimeout = null
            }

            override fun onUnavailable(placementId: String) {
                if (placementId != adUnitId) return
                handleTimeout?.onLoadFail(this@InterstitialFairBid, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), scriptName)
                handleTimeout = null
            }

            override fun onRequestStart(placementId: String, requestId: String) {}

            // Show-side events go through objectAd, so any that arrive before the first
            // onAvailable of this load are dropped.
            override fun onClick(placementId: String) {
                objectAd?.listener?.onAdClicked(adNetworkName)
            }

            override fun onShow(placementId: String, impressionData: ImpressionData) {
                objectAd?.listener?.onAdShowed(adNetworkName)
                objectAd?.listener?.onAdImpression(impressionData)
            }

            override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
                objectAd?.listener?.onAdShowFail(adNetworkName, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
            }

            override fun onHide(placementId: String) {
                objectAd?.listener?.onAdDismiss(adNetworkName)
            }
        })
        // dataAds keeps one entry per unit id. A repeat load of the same unit leaves the first
        // entry, with its original priority, in place.
        if (dataAds.none { it.unit == adUnitId }) dataAds.add(IKCustomEventData(idAds.adPriority ?: 0, adUnitId, 0L))
        // The FairBid request is made on Dispatchers.Main, and loadCoreAd suspends until it
        // returns.
        withContext(Dispatchers.Main) { Interstitial.request(adUnitId) }
        // If onAvailable or onUnavailable already ran during the request, handleTimeout is null
        // and no timeout is started. Otherwise the guard starts after the request, and the first
        // load-end event clears it.
        handleTimeout?.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        // showAd returns at once; the outcome reaches the caller only through adsListener, from
        // inside InterstitialShowAd.
        IKSdkExt.launchWithSupervisorJob(coroutineScope, Dispatchers.Main) {
            InterstitialShowAd(this@InterstitialFairBid, adsListener, screen, scriptName, activity)
        }
    }
}

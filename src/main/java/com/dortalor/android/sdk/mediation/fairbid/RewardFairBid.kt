/*
 * Adapts FairBid rewarded ads to the SDK's reward-ad base class. loadCoreAd checks the unit and
 * registers one RewardedListener. It records the unit in dataAds and requests it on the main
 * thread. A timeout handler turns the first onAvailable or onUnavailable for that unit into a
 * loaded or failed result. Later listener events go to the listener of objectAd. showAd picks the
 * highest-priority recorded unit that FairBid reports available, gives the ready ad a
 * RewardFairBidShowAdCallback as its listener, and shows it. Paid impressions reach Adjust and the
 * SDK's tracking helper through setupOnPaidEventListener.
 */
package com.dortalor.android.sdk.mediation.fairbid

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.rewarded.RewardedListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.format.rewarded.IKSdkBaseRewardAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardFairBid : IKSdkBaseRewardAd<IKCustomEventData>(AdNetwork.AD_FAIR_BID) {
    /**
     * Units requested so far. loadCoreAd adds at most one entry per unit id, and showAd sorts this
     * list in place by each entry's priority p.
     */
    @JvmField
    val dataAds = arrayListOf<IKCustomEventData>()

    /**
     * Reports one paid impression to two places. Adjust gets net payout, currency, demand source,
     * the given unit and the placement type name. The tracking helper gets the screen as
     * placement, with a null demand source sent as "unknown".
     */
    internal fun setupOnPaidEventListener(
        impressionData: ImpressionData,
        adUnit: String,
        screen: String,
    ) {
        val adjustAdRevenue = AdjustAdRevenue("publisher_sdk")
        adjustAdRevenue.setRevenue(impressionData.netPayout, impressionData.currency)
        adjustAdRevenue.setAdRevenueNetwork(impressionData.demandSource)
        adjustAdRevenue.setAdRevenueUnit(adUnit)
        adjustAdRevenue.setAdRevenuePlacement(impressionData.placementType.name)
        Adjust.trackAdRevenue(adjustAdRevenue)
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

    override fun loadAd(
        coroutineScope: CoroutineScope,
        adData: IKAdapterDto?,
        callback: IKSdkLoadAdCoreListener?
    ) {
        // If the FairBid helper reports it is initialised, the base load runs directly in the
        // caller. Otherwise the base load is launched as a coroutine on coroutineScope through
        // IKSdkExt.launchWithSupervisorJob.
        if (IKFairBidHelper.initStatus) {
            super.loadAd(coroutineScope, adData, callback)
        } else {
            IKSdkExt.launchWithSupervisorJob(coroutineScope) {
                super.loadAd(coroutineScope, adData, callback)
            }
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
        showLogD("loadCoreAd pre start")
        // The trimmed id is the value that is checked, requested, stored in dataAds and matched
        // against placement ids in the listener.
        val adUnitId = idAds.adUnitId?.trim()

        if( adUnitId.isNullOrBlank()){
            callback.onAdFailedToLoad(
                adNetworkName,
                IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID)
            )

            showLogD("loadCoreAd unit empty")

            return
        }

        val priority = idAds.adPriority ?: 0
        val cacheSize = idAds.cacheSize ?: 0
        // When checkLoadSameAd returns true, the load stops with READY_CURRENT_AD. Priority and
        // cache size are passed with 0 used when unset.
        val checkLoading = checkLoadSameAd(priority, cacheSize, 8)
        if (checkLoading) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            showLogD("loadCoreAd an ad ready")
            return
        }

        showLogD("loadCoreAd start")

        // handleTimeout is cleared after the first load outcome. A later onAvailable or
        // onUnavailable for the same unit therefore cannot report the load a second time.
        var handleTimeout: IKSdkHandleTimeoutAd<IKCustomEventData>? = IKSdkHandleTimeoutAd(
            adNetworkName,
            idAds,
            callback
        )
        var objectAd: IKSdkBaseLoadedAd<IKCustomEventData>? = null

        // Only onAvailable and onUnavailable filter by adUnitId. Click, completion, hide and show
        // events go to whatever objectAd holds, or are dropped while it is null.
        val rewardedListener = object : RewardedListener {
            override fun onAvailable(placementId: String) {
                if (placementId != adUnitId) return
                showLogD("loadCoreAd onAdLoaded")
                val adData = IKCustomEventData(
                    idAds.adPriority ?: 0,
                    placementId,
                    15000L
                )
                // objectAd is set here on load and used by every later event of this listener.
                objectAd =
                    createDto(showPriority, adData, idAds)
                handleTimeout?.onLoaded(this@RewardFairBid, coroutineScope, objectAd, scriptName)
                handleTimeout = null
            }

            override fun onClick(placementId: String) {
                objectAd?.listener?.onAdClicked(adNetworkName)
            }

            override fun onRequestStart(placementId: String, requestId: String) {
                // noop
            }

            // Only completions that FairBid marks as rewarded are forwarded as a reward.
            override fun onCompletion(placementId: String, userRewarded: Boolean) {
                if (userRewarded) objectAd?.listener?.onAdRewarded(adNetworkName)
            }

            override fun onHide(placementId: String) {
                objectAd?.listener?.onAdDismiss(adNetworkName)
            }

            override fun onShow(placementId: String, impressionData: ImpressionData) {
                objectAd?.listener?.onAdShowed(adNetworkName)
                objectAd?.listener?.onAdImpression(impressionData)
            }

            override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
                objectAd?.listener?.onAdShowFail(
                    adNetworkName, IKAdError(IKSdkErrorCode.SHOWING_FAIL)
                )
            }

            override fun onUnavailable(placementId: String) {
                if (placementId != adUnitId) return
                handleTimeout?.onLoadFail(
                    this@RewardFairBid,
                    IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
                    scriptName
                )
                handleTimeout = null
            }
        }
        // The listener is registered before Rewarded.request, so the availability callback for
        // this request can reach it.
        Rewarded.setRewardedListener(rewardedListener)


        try {
            // A unit is added only when no entry has the same unit. Repeated loads of one unit
            // keep a single entry with the priority from its first load. Any exception here is
            // ignored and the request still goes ahead.
            val checkExitsData = dataAds.firstOrNull {
                it.unit == adUnitId
            }
            if (checkExitsData == null) {
                val adData = IKCustomEventData(
                    idAds.adPriority ?: 0,
                    adUnitId,
                    0L
                )
                dataAds.add(adData)
            }
        } catch (error: Throwable) {
        }

        // The request is made on the main dispatcher. This suspend function resumes after it to
        // start the timeout handler.
        withContext(Dispatchers.Main) {
            Rewarded.request(adUnitId)
        }
        // If onAvailable or onUnavailable already ran, handleTimeout is null and no timeout is
        // started.
        handleTimeout?.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        activity: Activity,
        screen: String,
        adsListener: IKSdkBaseListener
    ) {
        IKSdkExt.launchWithSupervisorJob(coroutineScope, Dispatchers.Main) {
            // pick the highest-priority unit that FairBid reports as available
            val unitId = runCatching {
                // The sort is stable and descending. For example, A(p=1), B(p=3), C(p=3) become B,
                // C, A, and the first of these that FairBid reports available is chosen. Any
                // exception makes unitId null, which leads to a show failure.
                dataAds.sortByDescending { it.p ?: 0 }
                dataAds.firstOrNull { Rewarded.isAvailable(it.unit.orEmpty()) }?.unit
            }.getOrNull()
            val adReady = getReadyAd()
            // Both an available FairBid unit and a ready ad from the base class are required.
            // Otherwise the listener gets SHOWING_FAIL with an empty third argument.
            if (unitId.isNullOrBlank() || adReady == null) {
                adsListener.onAdShowFailed(
                    adNetworkName,
                    screen,
                    "",
                    IKAdError(IKSdkErrorCode.SHOWING_FAIL)
                )
                return@launchWithSupervisorJob
            }
            // The callback is attached before Rewarded.show so that it is in place for the events
            // FairBid raises during the show.
            adReady.listener = RewardFairBidShowAdCallback(
                this@RewardFairBid,
                adsListener,
                screen,
                adReady,
                unitId
            )
            Rewarded.show(unitId, activity)
        }
    }


}

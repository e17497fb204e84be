/*
 * Loads MREC banners through FairBid's BannerView, shows them in a widget container and reports
 * impressions, shows, clicks and paid revenue to the host listeners and Adjust. loadCoreAd builds
 * a BannerView whose BannerListener reports the first load or error through a timeout wrapper,
 * then drops the wrapper. On load, the listener stores a loaded-ad object built by createDto.
 * showAdWithAdObject later sets an action callback on that object, and the BannerListener's onShow
 * and onClick reach the host through that callback. The object and the wrapper are captured
 * variables that these callbacks share.
 */
package com.dortalor.android.sdk.mediation.fairbid

import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.fairbid.BannerMrecLoad
import com.google.ik_sdk.fairbid.MrecShowCachedCoroutine
import com.google.ik_sdk.fairbid.MrecShowCoroutine
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKAdActionCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class MRECFairBid : IKSdkBaseBannerAd<BannerView>(AdNetwork.AD_FAIR_BID) {

    /**
     * Sends one revenue event per impression to Adjust and to the tracking helper, using the net
     * payout and currency. A null demand source becomes "unknown" only for the tracking helper,
     * not for Adjust.
     */
    private fun setupOnPaidEventListener(impressionData: ImpressionData, adUnitId: String, screen: String) {
        val adRevenue = AdjustAdRevenue("publisher_sdk")
        adRevenue.setRevenue(impressionData.netPayout, impressionData.currency)
        adRevenue.setAdRevenueNetwork(impressionData.demandSource)
        adRevenue.setAdRevenueUnit(adUnitId)
        adRevenue.setAdRevenuePlacement(impressionData.placementType.name)
        Adjust.trackAdRevenue(adRevenue)
        IKSdkTrackingHelper.customPaidAd(
            adNetworkName, impressionData.netPayout, impressionData.currency, adUnitId,
            impressionData.demandSource ?: "unknown", adFormatName, screen
        )
    }

    /**
     * Runs the uncached show flow in MrecShowCoroutine on the Main dispatcher, so adding views
     * happens on the UI thread.
     */
    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        IKSdkExt.launchWithSupervisorJob(
            coroutineScope,
            Dispatchers.Main
        ) {
            MrecShowCoroutine(
                this@MRECFairBid, adsListener, scriptName, screen, adView, showAdListener
            ).run()
        }
    }

    override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd<BannerView>,
        adsListener: IKSdkBaseListener,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        showLogD("showAdWithAdObject start show")
        // Each show replaces the loaded ad's callback. The BannerListener in loadCoreAd calls this
        // callback through objectAd.listener, so shows and clicks are dropped until it is set.
        adReady.listener = object :
            IKAdActionCallback<BannerView, Any> {
            // Every impression is reported to the host. Revenue is tracked only when the payload
            // is a FairBid ImpressionData; for any other type the cast yields null and the revenue
            // step is skipped.
            override fun onAdImpression(impressionData: Any?) {
                val adUnit = adReady.unitId.orEmpty()
                adsListener.onAdImpression(adNetworkName, screen, scriptName, adReady.uuid)

                (impressionData as? ImpressionData)?.let { data ->
                    setupOnPaidEventListener(data, adUnit, screen)
                }
            }

            override fun onAdShowed(adNetwork: String) {
                adShowing = true
                showLogD("onAdDisplayed")
                // The script name passed here is "show__" plus the ad priority, for example
                // "show__2", not the caller's scriptName.
                adsListener.onAdShowed(adNetworkName, screen, "show__${adReady.adPriority}", adReady.adPriority, adReady.uuid)
            }

            // The String overload does nothing, so impressions are reported only once, through the
            // Any? overload above.
            override fun onAdImpression(adNetwork: String) {}
            override fun onAdClicked(adNetwork: String) {
                adsListener.onAdClicked(adNetworkName, screen, scriptName, adReady.uuid)
            }
        }
        showLogD("showAdWithAdObject start show $screen")
        try {
            // Destroys the previous ad and empties the container first, so the layout holds only
            // this BannerView.
            adView.destroyOldAd()
            adView.adViewLayout?.removeAllViews()
            adView.adViewLayout?.addView(adReady.loadedAd)

            showAdListener.onAdShowed(adReady)
            adsListener.onAdShowed(adNetworkName, screen, scriptName, adReady.showPriority, adReady.uuid)
        } catch (e : Throwable) {
            adsListener.onAdShowFailed(
                adNetworkName,
                screen,
                scriptName,
                IKAdError(
                    IKSdkErrorCode.SHOWING_FAIL.code,
                    e.message ?: ""
                )
            )
        }
    }

    /**
     * Same as showAd, but runs the cached-ad flow, MrecShowCachedCoroutine.
     */
    override fun showAvailableAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        IKSdkExt.launchWithSupervisorJob(
            coroutineScope, Dispatchers.Main
        ) {
            MrecShowCachedCoroutine(
                this@MRECFairBid, adsListener, scriptName, screen, adView, showAdListener
            ).run()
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
        callback: IKSdkAdCallback<BannerView>
    ) {
        showLogD("loadCoreAd pre start")
        // A null or blank unit id fails at once with NO_DATA_TO_LOAD_AD, before any BannerView
        // exists.
        var unitId = idAds.adUnitId?.trim()
        if (unitId.isNullOrBlank()) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            showLogD("loadCoreAd unit empty")
            return
        }

        // This check applies only to preloads. A missing priority or cache size is passed as 0;
        // when the check returns true, the load is refused with READY_CURRENT_AD.
        if (!isLoadAndShow && checkLoadSameAd(
                idAds.adPriority ?: 0,
                idAds.cacheSize ?: 0,
                8
            )
        ) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            showLogD("loadCoreAd an ad ready")
            return
        }

        showLogD("loadCoreAd start")
        // Nullable so that whichever of onLoad or onError arrives first consumes it. Later
        // callbacks then find null and report nothing.
        var callbackWrapper: IKSdkHandleTimeoutAd<BannerView>? = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)

        var objectAd : IKSdkBaseLoadedAd<BannerView>? = null
        // unitId cannot be null here, because a null or blank id returned earlier.
        val bannerAdView = BannerView(context, unitId!!)
        bannerAdView.bannerListener = object : BannerListener {

            override fun onRequestStart(placementId: String, requestId: String) {

            }

            // Reports a show, then the impression with FairBid's ImpressionData. Both calls do
            // nothing until onLoad has set objectAd and a show has set its listener.
            override fun onShow(placementId: String, impressionData: ImpressionData) {
                objectAd?.listener?.onAdShowed(adNetworkName)
                objectAd?.listener?.onAdImpression(impressionData)
            }

            override fun onClick(placementId: String) {
                objectAd?.listener?.onAdClicked(adNetworkName)
            }

            override fun onError(placementId: String, error: BannerError) {
                // Every BannerError is reported as NO_AD_FROM_SERVER; the error's own details are
                // not passed on.
                callbackWrapper?.onLoadFail(this@MRECFairBid, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), scriptName)
                callbackWrapper = null
            }

            override fun onLoad(placementId: String) {
                showLogD("loadCoreAd onAdLoaded")
                // objectAd is set before onLoaded is called, so show callbacks that arrive
                // afterwards can find the ad's listener.
                objectAd = createDto(showPriority, bannerAdView, idAds)
                callbackWrapper?.onLoaded(this@MRECFairBid, coroutineScope, objectAd, scriptName)
                callbackWrapper = null
            }
        }
        // startHandle, on the next line, runs only if neither onLoad nor onError has already
        // nulled the wrapper.
        withContext(Dispatchers.Main) { loadBanner(bannerAdView) }

        // call time handle timeout
        callbackWrapper?.startHandle(this@MRECFairBid, scriptName)
    }

    /** Requests the view's ad: an MREC. */
    protected open suspend fun loadBanner(bannerView: BannerView) = BannerMrecLoad(bannerView)
}

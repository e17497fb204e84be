/*
 * Loads an Ad Manager collapsible banner and puts it into a widget's layout once the load
 * succeeds. loadAndShowCollapsibleAd checks the unit id, builds the view and a request carrying
 * collapsible extras, and wires an AdListener whose load events go to a one-shot load callback.
 * Only the first load result is acted on: a failure is reported and tracked, while a success swaps
 * the view into the widget, reports the show and tracks the load. Later clicks and impressions
 * carry the uuid saved on load, and paid events are converted from micros and sent to both the
 * internal tracker and Adjust.
 */
package com.dortalor.android.sdk.mediation.gam

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.ads4.AdManagerLoadCoroutine
import com.google.ik_sdk.ads4.CurrentActivityCoroutine
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadCoreAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The ad format name below is what this class reports in show, load-tracking and revenue events.
 */
internal open class BannerCollapseGam : IKSdkBaseBannerAd<AdManagerAdView>(AdNetwork.AD_MANAGER) {

    override val adFormatName: String = "banner_collapse"

    override fun showAvailableAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
    }

    override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd<AdManagerAdView>,
        adsListener: IKSdkBaseListener,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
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
        callback: IKSdkAdCallback<AdManagerAdView>,
    ) {

    }

    override suspend fun loadAndShowCollapsibleAd(
        context: Context,
        idAds: IKAdUnitDto,
        adData: IKSdkProdWidgetDetailDto,
        widgetAdView: IKWidgetAdViewCore,
        screen: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener?
    ) {
        // This script name tags every listener and tracking call made for this load.
        val scriptName = "load_collapsible_${adNetworkName}"

        showLogD("loadCoreAd pre start")
        // Trimming first means a whitespace-only id counts as blank, so it fails with
        // UNIT_AD_NOT_VALID before any view or request is created and nothing is tracked.
        val unitId = idAds.adUnitId?.trim()
        if (unitId.isNullOrBlank()) {
            showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            showLogD("loadCoreAd unit empty")
            return
        }

        showLogD("loadCoreAd start")

        // Both load-tracking calls take this start time.
        val startLoadTime = System.currentTimeMillis()
        // The activity is resolved on Dispatchers.Default, and the new view and its ad size are
        // then built from it.
        val currentActivity =
            withContext(Dispatchers.Default) { com.google.ik_sdk.ads4.CurrentActivityCoroutine(context).run() }
        val adView = AdManagerAdView(currentActivity)
        val size = getAdmobAdSize(currentActivity, null, null)
        adView.setAdSize(size)
        adView.adUnitId = unitId

        val builder = AdManagerAdRequest.Builder()
        // If building the extras throws, runCatching swallows the error and the request is still
        // sent, just without the collapsible extras.
        runCatching {
            val extrasBundle = Bundle()
            // The comparison is exact, so "top" gives "top" while null, "TOP" or any other value
            // gives "bottom".
            extrasBundle.putString(
                "collapsible",
                if (adData.collapsePosition == "top") "top" else "bottom"
            )
            // Each call sends a fresh random request id.
            extrasBundle.putString("collapsible_request_id", UUID.randomUUID().toString())
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle)
        }

        // This is set only in onLoaded, so clicks and impressions send whatever value it holds at
        // that moment.
        var adUUid = ""
        // Only the first result gets past compareAndSet, whether it is a load or a fail, as a
        // second guard beside nulling the callback.
        val isEventHandled = AtomicBoolean(false)

        // Cleared after the first load result so the callback fires only once
        var loadCoreCallback: IKSdkLoadCoreAdCallback<AdManagerAdView>? = object : IKSdkLoadCoreAdCallback<AdManagerAdView> {

            // The show listener always gets NO_AD_FROM_SERVER whatever the cause, while the SDK's
            // own message and code go to tracking.
            override fun onLoadFail(error: IKAdError) {
                if (!isEventHandled.compareAndSet(false, true)) {
                    return
                }
                showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                trackAdLoadFail(
                    startLoadTime,
                    idAds.adPriority ?: 0,
                    unitId,
                    scriptName,
                    error.message,
                    error.code.toString()
                )
            }

            override fun onLoaded(result: AdManagerAdView) {
                if (!isEventHandled.compareAndSet(false, true)) {
                    return
                }
                // The view is detached from any earlier parent before being added, because
                // ViewGroup.addView throws when the child already has a parent, and errors here
                // are swallowed.
                try {
                    (adView.parent as? ViewGroup)?.removeView(adView)
                } catch (t: Throwable) {
                }
                try {
                    // The widget's old ad is destroyed and its layout emptied before the new view
                    // goes in, so only this banner is shown. An error at any step is swallowed and
                    // the later steps are skipped.
                    widgetAdView.destroyOldAd()
                    widgetAdView.adViewLayout?.removeAllViews()
                    widgetAdView.adViewLayout?.addView(adView)
                } catch (t: Throwable) {
                }
                val ad = IKSdkBaseLoadedAd<AdManagerAdView>(
                    unitId,
                    adView,
                    idAds.adPriority ?: 0,
                    0
                )
                ad.adNetwork = adNetworkName
                ad.adFormat = adFormatName
                ad.lastTimeLoaded = System.currentTimeMillis()

                // Revenue reporting is attached only after a successful load.
                adView.onPaidEventListener = setupOnPaidEventListener(adView, screen)

                showAdListener?.onAdShowed(ad)
                // The uuid is stored before adsListener.onAdShowed, so later click and impression
                // events carry it.
                adUUid = ad.uuid
                adsListener.onAdShowed(
                    adNetworkName,
                    screen,
                    scriptName,
                    idAds.adPriority ?: 0,
                    ad.uuid
                )
                trackAdLoaded(
                    startLoadTime,
                    idAds.adPriority ?: 0,
                    unitId,
                    scriptName,
                    ad.uuid
                )
            }
        }

        // Load events are forwarded to loadCoreCallback, which is then set to null. Clicks and
        // impressions go straight to adsListener.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                showLogD("loadCoreAd onAdClicked")
                adsListener.onAdClicked(
                    adNetworkName,
                    screen,
                    scriptName,
                    adUUid
                )
            }

            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                showLogD("loadCoreAd onAdFailedToLoad, $loadAdError")
                // The safe call and the null assignment after it mean any later failure or load
                // event does nothing here.
                loadCoreCallback?.onLoadFail(IKAdError(loadAdError))
                loadCoreCallback = null
            }

            override fun onAdImpression() {
                showLogD("loadCoreAd onAdImpression")
                adsListener.onAdImpression(
                    adNetworkName,
                    screen,
                    scriptName,
                    adUUid
                )
            }

            override fun onAdOpened() {
            }

            override fun onAdLoaded() {
                showLogD("loadCoreAd onAdLoaded")
                loadCoreCallback?.onLoaded(adView)
                loadCoreCallback = null
            }
        }

        // The load starts on Main, and only after the listener is set so that its results reach
        // that listener.
        withContext(Dispatchers.Main) { com.google.ik_sdk.ads4.AdManagerLoadCoroutine(adView, builder).run() }
    }

    /**
     * Revenue is valueMicros divided by 1,000,000, so 2,500,000 micros becomes 2.5 in the event's
     * currency. The unit id and adapter class name fall back to "unknown" when the view or its
     * response info is null.
     */
    private fun setupOnPaidEventListener(
        adView: AdManagerAdView?,
        screen: String
    ) = OnPaidEventListener {
        // This revenue object is tagged with the source "admob_sdk".
        val a = AdjustAdRevenue("admob_sdk")
        a.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
        IKSdkTrackingHelper
            .customPaidAd(
                adNetworkName,
                it.valueMicros / 1000000.0,
                it.currencyCode,
                adView?.adUnitId ?: "unknown",
                adView?.responseInfo?.mediationAdapterClassName ?: "unknown",
                adFormatName,
                screen
            )
        // Adjust gets the same amount and currency as the internal event, and is called after it.
        Adjust.trackAdRevenue(a)
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {

    }
}

/*
 * Adapts AppLovin MAX native ads to the SDK's base native-ad flow: ads are loaded with
 * MaxNativeAdLoader and rendered into the host's widget layout. loadAd hands off to the base
 * class, which calls loadCoreAd. That method wires a chain from the MAX listener, through a
 * load-core callback, to a timeout handler, and each link clears itself after first use, so a
 * result is passed on at most once per link. Showing either goes through the cached-ad or
 * prepared-ad helper classes, or through showAdWithAdObject. showAdWithAdObject installs revenue
 * and click forwarding, binds the host views into a MaxNativeAdView and swaps that view into the
 * widget. Paid events are reported both to Adjust and to the SDK's own tracking.
 */
package com.dortalor.android.sdk.mediation.applovin

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.ik_sdk.ads2.NativeMaxShowCachedAd
import com.google.ik_sdk.ads2.NativeMaxShowPreparedAd
import com.dortalor.android.sdk.R
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeAds
import com.dortalor.android.sdk.listener.sdk.IKAdActionCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadCoreAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The loaded type, IkObjectNativeMax, keeps the loader together with the MaxAd because render and
 * setRevenueListener are later called on that same loader.
 */
open class NativeMAX : IKSdkBaseNativeAds<IkObjectNativeMax>(AdNetwork.AD_MAX) {
    override fun loadAd(
        coroutineScope: CoroutineScope,
        adData: IKAdapterDto?,
        callback: IKSdkLoadAdCoreListener?
    ) {
        // When the helper reports MAX as initialized, the base load runs directly on the caller's
        // thread; otherwise the same call is launched in a coroutine on the given scope, so loadAd
        // returns before the load begins.
        if (IKApplovinHelper.initStatus) {
            super.loadAd(coroutineScope, adData, callback)
        } else {
            coroutineScope.launchWithSupervisorJob {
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
        callback: IKSdkAdCallback<IkObjectNativeMax>
    ) {
        showLogD("loadCoreAd pre start")
        val adUnitId = idAds.adUnitId?.trim()?.toString()
        // A null, empty or whitespace-only unit id fails with NO_DATA_TO_LOAD_AD before any MAX
        // object is created.
        if (adUnitId.isNullOrBlank()) {
            callback.onAdFailedToLoad(
                adNetworkName,
                IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            )
            showLogD("loadCoreAd unit empty")
            return
        }

        // Load-and-show requests skip the duplicate check. Other requests may be rejected as
        // READY_CURRENT_AD by checkLoadSameAd, which gets the unit's priority and cache size (each
        // defaulting to 0) and the constant 8.
        if (!isLoadAndShow) {
            if (checkLoadSameAd(idAds.adPriority ?: 0, idAds.cacheSize ?: 0, 8)) {
                callback.onAdFailedToLoad(
                    adNetworkName,
                    IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
                )
                showLogD("loadCoreAd an ad ready")
                return
            }
        }

        showLogD("loadCoreAd start")
        // handleTimeout and loadCoreCallback are vars so each can be set to null after its first
        // use; a second load event from MAX then finds null and is dropped.
        var handleTimeout: IKSdkHandleTimeoutAd<IkObjectNativeMax>? =
            IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        var objectAd: IKSdkBaseLoadedAd<IkObjectNativeMax>? = null
        var loadCoreCallback: IKSdkLoadCoreAdCallback<IkObjectNativeMax>? =
            object : IKSdkLoadCoreAdCallback<IkObjectNativeMax> {
                override fun onLoadFail(error: IKAdError) {
                    handleTimeout?.onLoadFail(
                        this@NativeMAX,
                        error,
                        scriptName
                    )
                    handleTimeout = null
                }

                override fun onLoaded(result: IkObjectNativeMax) {
                    // objectAd lives in the enclosing scope so the click handler below can later
                    // reach the listener that showAdWithAdObject assigns to it.
                    objectAd = createDto(
                        showPriority,
                        result,
                        idAds
                    )
                    handleTimeout?.onLoaded(
                        this@NativeMAX,
                        coroutineScope,
                        objectAd,
                        scriptName
                    )
                    handleTimeout = null
                }
            }

        val adLoader = MaxNativeAdLoader(adUnitId, context)
        adLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdClicked(p0: MaxAd) {
                super.onNativeAdClicked(p0)
                showLogD("loadCoreAd onAdClicked")
                // A click that arrives before objectAd exists, or before a listener is assigned,
                // is only logged.
                objectAd?.listener?.onAdClicked(adNetworkName)
            }

            override fun onNativeAdLoadFailed(p0: String, p1: MaxError) {
                showLogD("loadCoreAd onAdFailedToLoad, $p1")
                loadCoreCallback?.onLoadFail(IKAdError(p1))
                loadCoreCallback = null
            }

            // The MaxNativeAdView argument is ignored; the ad is rendered later, in
            // setupNativeCustomAdView, into a view built from the host layout.
            override fun onNativeAdLoaded(p0: MaxNativeAdView?, p1: MaxAd) {
                loadCoreCallback?.onLoaded(IkObjectNativeMax(adLoader, p1))
                loadCoreCallback = null
                showLogD("loadCoreAd onAdLoaded")
            }
        })

        adLoader.loadAd()
        // If a MAX callback already fired synchronously during loadAd, handleTimeout is null by
        // now and no timeout handling is started.
        handleTimeout?.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        // Showing a cached ad touches views, so it is handed to NativeMaxShowCachedAd inside a
        // coroutine on the main dispatcher.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            NativeMaxShowCachedAd(
                this@NativeMAX,
                adsListener,
                scriptName,
                screen,
                adLayout,
                adView,
                showAdListener
            ).showCachedAd()
        }
    }

    override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd<IkObjectNativeMax>,
        adsListener: IKSdkBaseListener,
        scriptName: String,
        screen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        // The revenue listener captures screen, so each show reports its paid events against the
        // screen it was shown on.
        adReady.loadedAd?.loader?.setRevenueListener(setupOnPaidEventListener(screen))
        showLogD("showAdWithAdObject start show")
        // MAX clicks reach objectAd.listener in loadCoreAd, and this callback forwards them to
        // adsListener with this ad's uuid. Impressions are reported further down, once the view is
        // added, not through this callback.
        adReady.listener = object : IKAdActionCallback<IkObjectNativeMax, Any> {
            override fun onAdClicked(adNetwork: String) {
                adsListener.onAdClicked(adNetworkName, screen, scriptName, adReady.uuid)
            }

            override fun onAdImpression(adNetwork: String) {}
        }
        showLogD("showAdWithAdObject start show $screen")
        // Detaching the layout from a previous MaxNativeAdView and calling dstrAdCheck on an
        // enclosing widget are each wrapped in runCatching, so a failure in either step does not
        // stop the show.
        runCatching {
            (adLayout.parent as? com.applovin.mediation.nativeAds.MaxNativeAdView)?.removeView(
                adLayout
            )
        }
        runCatching {
            (adView.parent as? IKWidgetAdViewCore)?.dstrAdCheck()
        }
        adView.destroyOldAd()
        val finalView = setupNativeCustomAdView(adLayout.context, adReady.loadedAd, adLayout)
        // A null view comes from a missing loaded ad or a missing application context, and is
        // reported as VIEW_GROUP_NULL to both listeners.
        if (finalView == null) {
            adsListener.onAdShowFailed(
                adNetworkName,
                screen,
                scriptName,
                IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
            )
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
            return
        }
        // Any exception while swapping the view or inside the success callbacks is reported as
        // SHOWING_FAIL with the exception's message, or an empty one. Callbacks that already ran
        // before the throw are not undone.
        runCatching {
            val vgAds = adView.adViewLayout
            vgAds?.removeAllViews()
            vgAds?.addView(finalView)
            showAdListener.onAdShowed(adReady)
            adsListener.onAdImpression(
                adNetworkName,
                screen,
                scriptName,
                adReady.uuid
            )
            adsListener.onAdShowed(
                adNetworkName,
                screen,
                scriptName,
                adReady.showPriority,
                adReady.uuid
            )
        }.onFailure {
            val error = IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, it.message ?: "")
            adsListener.onAdShowFailed(
                adNetworkName,
                screen,
                scriptName,
                error
            )
            showAdListener.onAdShowFail(error)
        }
    }

    override fun showAdWithAdView(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        scriptName: String,
        adObject: IkmDisplayWidgetAdView,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        // A display widget without an ad object fails at once with NOT_VALID_ADS_TO_SHOW.
        // Otherwise NativeMaxShowPreparedAd shows it in a coroutine launched without an explicit
        // dispatcher.
        if (adObject.adObject == null) {
            adsListener.onAdShowFailed(
                adNetworkName,
                screen,
                scriptName,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        coroutineScope.launchWithSupervisorJob {
            NativeMaxShowPreparedAd(
                this@NativeMAX,
                adObject,
                adsListener,
                screen,
                scriptName,
                showAdListener,
                adLayout,
                adView
            ).show()
        }
    }

    /**
     * Binds the host layout's view ids into a MaxNativeAdView, then renders the ad into it through
     * the loader that loaded it.
     */
    private fun setupNativeCustomAdView(
        context: Context,
        adsObject: IkObjectNativeMax?,
        mapAdView: IkmWidgetAdLayout
    ): MaxNativeAdView? {
        if (adsObject == null) return null
        val applicationContext: Context? = WeakReference(context.applicationContext).get()
        if (applicationContext == null) {
            return null
        }
        // A hidden proxy button is used when the layout's call-to-action view is not a Button
        val buttonCallActionListener =
            if (mapAdView.callToActionView is Button) mapAdView.callToActionView as Button else
                Button(context).apply {
                    // The fixed id lets a proxy left by an earlier show be found and removed
                    // below, so repeated shows on the same layout keep only one proxy.
                    id = R.id.applovinBtnCallAction
                    // Taps on the host's own call-to-action view are forwarded as clicks on the
                    // proxy, which is the view MAX binds as the CTA button.
                    mapAdView.callToActionView?.setOnClickListener {
                        performClick()
                    }
                    // Text that MAX sets on the proxy during render is copied into the host's
                    // call-to-action view when that view is a TextView.
                    addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(
                            text: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            (mapAdView.callToActionView as? TextView)?.text = text
                        }

                        override fun beforeTextChanged(
                            text: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {}

                    })
                    visibility = View.INVISIBLE
                    mapAdView.findViewById<View>(R.id.applovinBtnCallAction)?.let {
                        (it.parent as? ViewGroup)?.removeView(it)
                    }
                    // At 1x1 and INVISIBLE, the proxy stays in the layout where the binder can
                    // find it by id, but it is not seen.
                    mapAdView.addView(this, ViewGroup.LayoutParams(1, 1))
                }

        // A view that already has a parent cannot be added to another ViewGroup, and
        // MaxNativeAdView is built around this layout, so the layout is detached first.
        runCatching {
            if (mapAdView.parent != null) {
                (mapAdView.parent as? ViewGroup)?.removeView(mapAdView)
            }
        }
        // Any host view that is missing falls back to id 0 for its slot, which matches no view.
        val adViewBinder = MaxNativeAdViewBinder.Builder(mapAdView)
            .setTitleTextViewId(mapAdView.titleView?.id ?: 0)
            .setBodyTextViewId(mapAdView.bodyView?.id ?: 0)
            .setIconImageViewId(mapAdView.iconView?.id ?: 0)
            .setMediaContentViewGroupId(mapAdView.mediaView?.id ?: 0)
            .setCallToActionButtonId(buttonCallActionListener.id)
            .build()

        val maxAdView = MaxNativeAdView(adViewBinder, applicationContext)

        adsObject.loader.render(maxAdView, adsObject.adData)
        return maxAdView
    }

    private fun setupOnPaidEventListener(screen: String): MaxAdRevenueListener {
        return MaxAdRevenueListener {
            // Send ad revenue to Adjust
            val adRevenue = AdjustAdRevenue("applovin_max_sdk")
            // Revenue goes out in USD to Adjust and again to the SDK tracker; only the tracker
            // gets unknown in place of a null network name.
            adRevenue.setRevenue(it.revenue, "USD")
            adRevenue.setAdRevenueNetwork(it.networkName)
            adRevenue.setAdRevenueUnit(it.adUnitId)
            adRevenue.setAdRevenuePlacement(it.placement)
            Adjust.trackAdRevenue(adRevenue)

            IKSdkTrackingHelper.customPaidAd(
                adNetworkName,
                revenue = it.revenue,
                currency = "USD",
                adUnitId = it.adUnitId,
                networkName = it.networkName ?: "unknown",
                adType = adFormatName,
                placement = screen
            )
        }
    }
}

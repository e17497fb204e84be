/*
 * Loads Google Mobile Ads native ads and displays them inside the SDK's widget views. loadCoreAd
 * requests an ad with AdLoader and passes the first result or failure to IKSdkHandleTimeoutAd,
 * which receives the ad wrapped by createDto. The three show paths bind that ad's assets into a
 * NativeAdView that wraps the caller's IkmWidgetAdLayout, place it in the widget's adViewLayout,
 * and report success or failure to both the base listener and the widget show listener. Clicks and
 * impressions from the AdListener reach the base listener only once a show path has set the loaded
 * ad's listener. Paid events go to both Adjust and IKSdkTrackingHelper.
 */
package com.dortalor.android.sdk.mediation.admob

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.children

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeAds
import com.dortalor.android.sdk.listener.sdk.IKAdActionCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadCoreAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Admob native adapter; the default network is AD_MOB, and adNetworkName and adFormatName from the
 * base class label every report made here.
 */
open class NativeAdmob(adNetwork: AdNetwork = AdNetwork.AD_MOB) : IKSdkBaseNativeAds<NativeAd>(adNetwork) {

    /**
     * Builds a paid-event listener that keeps the ad as `ad`, so the mediation adapter name can be
     * read when revenue arrives; a null ad or null responseInfo gives "unknown". The same revenue
     * is sent to internal tracking and then to Adjust.
     */
    fun NativeAd?.setupOnPaidEventListener(adUnitId: String, screen: String): OnPaidEventListener {
        val ad = this
        return OnPaidEventListener { adValue ->
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // Micros are converted to currency units, so valueMicros 2500 becomes a revenue of
            // 0.0025 in adValue.currencyCode.
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)

            IKSdkTrackingHelper.customPaidAd(
                adPlatform = adNetworkName,
                revenue = adValue.valueMicros / 1_000_000.0,
                currency = adValue.currencyCode,
                adUnitId = adUnitId,
                networkName = ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
                adType = adFormatName,
                placement = screen
            )
            // Adjust is called after the internal tracking event, with the same revenue and
            // currency.
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }

    /**
     * Returns null when the ad has neither headline nor body, when nativeAd itself is null, or
     * when no context is obtained. Otherwise it registers the layout's asset views on a new
     * NativeAdView, fills or hides each asset, and hands the ad to the SDK. It then moves
     * mapAdView inside that view, so the caller gets one view that holds the whole layout.
     */
    private fun setupNativeCustomAdView(
        context: Context,
        nativeAd: NativeAd?,
        mapAdView: IkmWidgetAdLayout,
    ): NativeAdView? {
        // A null nativeAd makes both checks null, so this guard also covers a missing ad.
        if ((nativeAd?.headline == null && nativeAd?.body == null)) return null

        // The view is built from the application context rather than the passed context; if that
        // reference yields null, nothing is built.
        val mContext = WeakReference(context.applicationContext).get() ?: return null
        val adView = NativeAdView(mContext)

        // Set the media view.
        adView.mediaView = mapAdView.mediaView?.setupMediaView(AdNetwork.AD_MOB) as? MediaView

        // Set other ad assets.
        adView.apply {
            // Asset views are registered on the NativeAdView before setNativeAd further down,
            // which is the order the Mobile Ads SDK needs to know which views hold which assets.
            headlineView = mapAdView.titleView
            bodyView = mapAdView.bodyView
            callToActionView = mapAdView.callToActionView
            iconView = mapAdView.iconView
            (headlineView as? TextView)?.text = nativeAd?.headline
            // A missing body collapses its view with GONE. The headline is written without a
            // check, since the guard above only requires a headline or a body.
            if (nativeAd?.body == null) {
                bodyView?.visibility = View.GONE
            } else {
                bodyView?.visibility = View.VISIBLE
                (bodyView as? TextView)?.text = nativeAd.body
            }

            // The call to action follows the same rule: it is hidden when absent and shown with
            // its text when present.
            if (nativeAd?.callToAction == null) {
                callToActionView?.visibility = View.GONE
            } else {
                callToActionView?.visibility = View.VISIBLE
                (callToActionView as? TextView)?.text = nativeAd.callToAction
            }

            // A missing icon uses INVISIBLE rather than GONE, so the icon's space stays in the
            // layout.
            if (nativeAd?.icon == null) {
                iconView?.visibility = View.INVISIBLE
            } else {
                // A positive roundIcon is used as the corner radius for a Glide RoundedCorners
                // transform. If that Glide chain throws, the icon drawable is set directly
                // instead.
                if (mapAdView.roundIcon > 0) {
                    runCatching {
                        (iconView as? ImageView)?.let { iconImage ->
                            Glide.with(iconImage)
                                .load(nativeAd.icon?.drawable)
                                .transform(RoundedCorners(mapAdView.roundIcon))
                                .downsample(DownsampleStrategy.AT_MOST)
                                .into(iconImage)
                        }
                    }.onFailure {
                        (iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
                    }
                } else {
                    (iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
                }

                // The icon view is made visible only after its image has been set, whichever
                // branch set it.
                iconView?.visibility = View.VISIBLE
            }

            // These four views are also registered before setNativeAd, so the SDK sees them
            // together with the earlier assets.
            starRatingView = mapAdView.starRatingView
            priceView = mapAdView.priceView
            storeView = mapAdView.storeView
            advertiserView = mapAdView.advertiserView


            // Price and store follow the same pattern: GONE when null, otherwise VISIBLE with the
            // text.
            if (nativeAd?.price == null) {
                priceView?.visibility = View.GONE
            } else {
                priceView?.visibility = View.VISIBLE
                (priceView as? TextView)?.text = nativeAd.price
            }

            if (nativeAd?.store == null) {
                storeView?.visibility = View.GONE
            } else {
                storeView?.visibility = View.VISIBLE
                (storeView as? TextView)?.text = nativeAd.store
            }

            // A null rating hides the view.
            if (nativeAd?.starRating == null) {
                starRatingView?.visibility = View.GONE
            } else {
                // The Double rating becomes a Float, so 4.5 is shown as "4.5". A rating of 0 or
                // below falls to the else branch and hides the view.
                val mValueRating = nativeAd.starRating?.toFloat() ?: 0f
                if (mValueRating > 0f) {
                    (starRatingView as? TextView)?.text = mValueRating.toString()
                    starRatingView?.visibility = View.VISIBLE
                } else {
                    starRatingView?.visibility = View.GONE
                }
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            nativeAd?.let { setNativeAd(it) }

            /**
             * Use the call to action view as the click confirming view.
             */
            if (callToActionView != null) {
                // Taps on the call to action then count as the click confirmation; without a
                // call-to-action view, no confirming view is set.
                clickConfirmingView = callToActionView
            }
        }

        // Loads always start muted (see the VideoOptions below); when the ad has video, the mute
        // state is then set from mapAdView.isMute(), and any error is ignored.
        val vc: VideoController? = nativeAd?.mediaContent?.videoController
        if (vc?.hasVideoContent() == true) {
            runCatching {
                vc.mute(mapAdView.isMute())
            }
        }
        // This runs after setNativeAd, so it adjusts whatever ImageView children the MediaView
        // holds at that point.
        customSetupMediaView(adView, mapAdView)
        // A View can have only one parent, so mapAdView is detached from any earlier container;
        // otherwise the next addView would throw IllegalStateException.
        runCatching {
            mapAdView.parent?.also { parent ->
                (parent as? ViewGroup)?.removeView(mapAdView)
            }
        }
        adView.addView(mapAdView)
        return adView
    }

    /**
     * Copies adjustViewBounds and scaleType from the layout's media view settings onto each
     * ImageView child of the ad's MediaView. A null setting leaves the child unchanged, and any
     * exception is swallowed.
     */
    private fun customSetupMediaView(adView: NativeAdView, mapAdView: IkmWidgetAdLayout) {
        runCatching {
            adView.mediaView?.children?.forEach { child ->
                if (child is ImageView) {
                    mapAdView.mediaView?.mediaAdjustViewBounds?.also { b ->
                        child.adjustViewBounds = b
                    }
                    mapAdView.mediaView?.mediaScaleType?.also { s ->
                        child.scaleType = s
                    }
                }
            }
        }
    }

    /**
     * Shows an already loaded ad. It attaches a paid listener for this screen, routes clicks and
     * impressions to adsListener, clears any ad the views still hold, builds the NativeAdView, and
     * swaps it into adView.
     */
    override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd<NativeAd>,
        adsListener: IKSdkBaseListener,
        scriptName: String,
        screen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        // set paid event listener
        if (adReady.loadedAd != null) {
            // The paid listener is set again on every show, so revenue is reported with the
            // current screen; a null unitId is reported as "unknown".
            adReady.loadedAd?.onPaidEventListener = adReady.loadedAd?.let { ad ->
                ad.setupOnPaidEventListener(adReady.unitId ?: "unknown", screen)
            }
        }

        showLogD("showAdWithAdObject start show")
        // The AdListener in loadCoreAd forwards clicks and impressions through this listener, so
        // they reach adsListener only once this assignment has run. The network name passed in is
        // ignored in favour of adNetworkName.
        adReady.listener = object : IKAdActionCallback<NativeAd, Any> {
            override fun onAdClicked(adNetwork: String) {
                adsListener.onAdClicked(adNetworkName, screen, scriptName, adReady.uuid)
            }
            override fun onAdImpression(adNetwork: String) {
                adsListener.onAdImpression(adNetworkName, screen, scriptName, adReady.uuid)
            }
        }

        showLogD("showAdWithAdObject start show $screen")
        // If adLayout is still inside a NativeAdView from an earlier show, it is removed from it
        // so it can be wrapped again.
        runCatching {
            adLayout.parent?.also { parent ->
                (parent as? NativeAdView)?.removeView(adLayout)
            }
        }
        // If adView sits inside another ad widget, that outer widget's ad is destroyed first.
        runCatching {
            adView.parent?.also { parent ->
                (parent as? IKWidgetAdViewCore)?.destroyAd()
            }
        }
        // Any ad the widget currently holds is destroyed before the new view is built.
        adView.destroyOldAd()
        val mAdView = setupNativeCustomAdView(adLayout.context, adReady.loadedAd, adLayout)
        // A null view, caused by no headline and no body or no context, is reported as
        // VIEW_AD_NULL to both listeners, and nothing is attached.
        if (mAdView == null) {
            adsListener.onAdShowFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
            return
        }
        // A failure while attaching the view or notifying is reported as SHOWING_FAIL to both
        // listeners.
        runCatching {
            // The widget shows only this ad, because any earlier children are removed first.
            adView.adViewLayout?.removeAllViews()
            adView.adViewLayout?.addView(mAdView)
            showAdListener.onAdShowed(adReady)
            // call showed
            adsListener.onAdShowed(
                adNetworkName,
                screen,
                scriptName,
                adReady.showPriority,
                adReady.uuid
            )
        }.onFailure { throwable ->
            val error = IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, throwable.message ?: "")
            // The SHOWING_FAIL error carries the exception message, or an empty message when there
            // is none.
            adsListener.onAdShowFailed(
                adNetworkName,
                screen,
                scriptName,
                error
            )
            showAdListener.onAdShowFail(error)
        }
    }

    /**
     * Displays through runAdDisplayFlow, building the layout from a view block instead of
     * adLayout. A null adObject.adObject fails at once with NOT_VALID_ADS_TO_SHOW and starts no
     * coroutine.
     */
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
        if (adObject.adObject == null) {
            adsListener.onAdShowFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }

        // The work runs in a coroutine started by launchWithSupervisorJob.
        coroutineScope.launchWithSupervisorJob {
            runAdDisplayFlow(adObject) {
                // The created view is stored back on the display object.
                onCreated { view -> adObject.adView = view }
                // The flow continues only while isResumeAdEnabled holds.
                onValidateObject { isResumeAdEnabled }

                // Receives the loaded ad, its unit id and a view block, and shows that ad.
                // Failures are reported the same way as in showAdWithAdObject, with the display
                // object's priority and uuid.
                onCollect { loadedAd, unitId, viewBlock ->
                    runCatching { 
                        // The paid listener is set inside runCatching, so a failure there does not
                        // stop the display.
                        val ref = WeakReference(loadedAd)
                        ref.get()?.onPaidEventListener = ref.get()?.let { it.setupOnPaidEventListener(unitId, screen) }
                    }
                    
                    // The layout used here is merged for this screen from the view block; adLayout
                    // supplies only the context.
                    val mapAdView = mergeMapAdView(adLayout.context, screen, viewBlock)
                    adView.destroyOldAd()
                    // mapAdView, not adLayout, is wrapped into the NativeAdView here.
                    val mAdView = setupNativeCustomAdView(adLayout.context, loadedAd, mapAdView)

                    if (mAdView == null) {
                        adsListener.onAdShowFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
                        showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
                    } else {
                        // Attaching the view and the two showed callbacks share one runCatching,
                        // so a throw at any point is reported as SHOWING_FAIL.
                        runCatching {
                            adView.adViewLayout?.removeAllViews()
                            adView.adViewLayout?.addView(mAdView)
                            showAdListener.onAdShowed(adObject)

                            // call showed
                            adsListener.onAdShowed(
                                adNetworkName,
                                screen,
                                scriptName,
                                adObject.showPriority,
                                adObject.uuid
                            )
                        }.onFailure { throwable ->
                            val error = IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, throwable.message ?: "")
                            adsListener.onAdShowFailed(
                                adNetworkName,
                                screen,
                                scriptName,
                                error
                            )
                            showAdListener.onAdShowFail(error)
                        }
                    }
                    null
                }
            }
        }
    }

    /**
     * Runs on the Main dispatcher because the show path creates and attaches views.
     * runAdLifecycleFlow provides the ad as the receiver of onCollect, and that ad is passed on to
     * showAdWithAdObject.
     */
    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            runAdLifecycleFlow(scriptName) {
                // The flow continues only while isResumeAdEnabled holds.
                onValidate { isResumeAdEnabled }
                onCollect {
                    showLogD("showAd showAdWithAdObject normal")
                    showAdWithAdObject(
                        this,
                        adsListener,
                        scriptName,
                        screen,
                        adLayout,
                        adView,
                        showAdListener
                    )
                }
                // A flow error is reported to adsListener as SHOWING_FAIL without its message; the
                // message is only logged.
                onError {
                    showLogD("showAd failed, ${adsListener}, ${it.message}")
                    adsListener.onAdShowFailed(
                        adNetworkName,
                        screen,
                        scriptName,
                        IKAdError(IKSdkErrorCode.SHOWING_FAIL)
                    )
                    showAdListener.onAdShowFail(error)
                }
            }
        }
    }

    /**
     * Trims the unit id and fails with NO_DATA_TO_LOAD_AD if the result is null or blank. When not
     * loading for an immediate show and checkLoadSameAd reports a matching ad, it fails with
     * READY_CURRENT_AD and makes no request. Otherwise it starts an AdLoader request and arms the
     * timeout handler.
     */
    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<NativeAd>,
    ) {
        showLogD("loadCoreAd pre start")
        val unit = idAds.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            showLogD("loadCoreAd unit empty")
            return
        } else if (!isLoadAndShow && checkLoadSameAd(
                idAds.adPriority ?: 0, // priority nativeAd
                idAds.cacheSize ?: 0,
                8
            )
        ) {
            IKLogs.d("cnnnnad_show") {
                "list size = ${nativeAdList.size}, " +
                        "${nativeAdList.map { "{" + it.uuid + ", show :" + it.isShowing + "}" }}"
            }
            callback.onAdFailedToLoad(
                adNetworkName,
                IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
            )
            showLogD("loadCoreAd an ad ready")
        } else {
            showLogD("loadCoreAd start")
            // Nulled after the first result, so the handler receives at most one of onLoaded or
            // onLoadFail. If a result arrives before startHandle below, that call is skipped.
            var handleTimeout: IKSdkHandleTimeoutAd<NativeAd>? =
                IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
            // Kept so the AdListener can forward clicks and impressions to the listener that a
            // show path sets later; until then they are dropped.
            var objectAd: IKSdkBaseLoadedAd<NativeAd>? = null
            // Forwards the load result to the timeout handler only once.
            var loadCoreCallback: IKSdkLoadCoreAdCallback<NativeAd>? =
                object : IKSdkLoadCoreAdCallback<NativeAd> {
                    override fun onLoaded(result: NativeAd) {
                        // The ad is wrapped with this call's showPriority and unit data before it
                        // is passed on.
                        objectAd = createDto(showPriority, result, idAds)
                        handleTimeout?.onLoaded(this@NativeAdmob, coroutineScope, objectAd, scriptName)
                        handleTimeout = null
                    }

                    override fun onLoadFail(error: IKAdError) {
                        handleTimeout?.onLoadFail(this@NativeAdmob, error, scriptName)
                        handleTimeout = null
                    }
                }
            val loader =
                AdLoader.Builder(context, unit)
                    .apply {
                        // The callback is nulled after the first ad, so any later ad delivered by
                        // this loader is ignored.
                        forNativeAd { nativeAd ->
                            loadCoreCallback?.onLoaded(nativeAd)
                            loadCoreCallback = null
                        }

                        // Video starts muted here; the show path can change this through
                        // mapAdView.isMute().
                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()

                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()

                        withNativeAdOptions(adOptions)
                    }
                    .withAdListener(
                        object : AdListener() {
                            // objectAd is null until an ad has loaded, so an earlier click is not
                            // forwarded.
                            override fun onAdClicked() {
                                showLogD("loadCoreAd onAdClicked")
                                objectAd?.listener?.onAdClicked(adNetworkName)
                            }

                            override fun onAdClosed() {
                                // Code to be executed when the user is about to return
                                // to the app after tapping on an ad.
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // Code to be executed when an ad request fails.
                                showLogD("loadCoreAd onAdFailedToLoad, $adError")
                                // A failure is passed on only if no ad has already come through,
                                // because both paths null the same callback.
                                loadCoreCallback?.onLoadFail(IKAdError(adError))
                                loadCoreCallback = null
                            }

                            override fun onAdImpression() {
                                // Code to be executed when an impression is recorded
                                // for an ad.
                                showLogD("loadCoreAd onAdImpression")
                                // An impression reaches adsListener only after a show path has set
                                // objectAd.listener.
                                objectAd?.listener?.onAdImpression(adNetworkName)
                            }

                            override fun onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                showLogD("loadCoreAd onAdLoaded")
                            }

                            override fun onAdOpened() {
                                // Code to be executed when an ad opens an overlay that
                                // covers the screen.
                            }
                        },
                    )
                    .build()

            // The request is sent with a default AdRequest that has no extra parameters.
            loader.loadAd(AdRequest.Builder().build())
            handleTimeout?.startHandle(this, scriptName)
        }
    }
}

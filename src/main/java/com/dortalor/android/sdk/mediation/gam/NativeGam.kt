/*
 * Loads Google Ad Manager native ads and shows them inside the SDK's widget layouts. loadCoreAd
 * checks the unit, starts an AdLoader, and sends its first result or failure through a one-shot
 * callback into a timeout handler, which delivers the outcome to the caller. The loaded-ad wrapper
 * is captured by the loader's AdListener, so impressions and clicks reach whatever listener
 * showAdWithAdObject attaches later. Showing runs through cached or display show actions on
 * coroutines. showAdWithAdObject builds a NativeAdView from the widget layout's child views, fills
 * it with the ad's assets, and reports paid events as revenue to IKSdkTrackingHelper and Adjust.
 */
package com.dortalor.android.sdk.mediation.gam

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
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.ads4.NativeCachedShowAction
import com.google.ik_sdk.ads4.NativeDisplayShowAction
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
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Native-ad implementation registered under AdNetwork.AD_MANAGER, with NativeAd as the loaded ad
 * object handled by the base class.
 */
class NativeGam : IKSdkBaseNativeAds<NativeAd>(AdNetwork.AD_MANAGER) {
    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<NativeAd>
    ) {
        showLogD("loadCoreAd pre start")
        // Trimming first means a unit id made only of spaces is treated as missing and fails with
        // NO_DATA_TO_LOAD_AD. This check is what keeps the non-null assertion on adUnitId further
        // down from throwing.
        if (idAds.adUnitId?.trim().isNullOrBlank()) {
            callback.onAdFailedToLoad(
                adNetworkName,
                IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            )
            showLogD("loadCoreAd unit empty")
            return
        }
        // Only preload requests (isLoadAndShow false) ask checkLoadSameAd whether a matching ad is
        // already ready. A null priority or cache size is passed as 0, so a unit with neither set
        // is checked as (0, 0, 8). A ready ad makes this load fail with READY_CURRENT_AD.
        if (isLoadAndShow.not() && checkLoadSameAd(
                idAds.adPriority ?: 0, idAds.cacheSize ?: 0, 8
            )
        ) {
            callback.onAdFailedToLoad(
                adNetworkName,
                IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
            )
            showLogD("loadCoreAd an ad ready")
            return
        }


        showLogD("loadCoreAd start")
        // Nulled after the first outcome, so onLoaded or onLoadFail reaches the handler at most
        // once. If an outcome arrived before startHandle at the end runs, startHandle would be
        // skipped because this reference is already null.
        var handleTimeout: IKSdkHandleTimeoutAd<NativeAd>? =
            IKSdkHandleTimeoutAd(
                idAds = idAds,
                callback = callback,
                adNetworkName = adNetworkName
            )

        // Shared with the AdListener below. Until onLoaded assigns it, impression and click events
        // find no listener and are dropped.
        var loadedAd: IKSdkBaseLoadedAd<NativeAd>? = null

        var loadCoreCallback: IKSdkLoadCoreAdCallback<NativeAd>? =
            object : IKSdkLoadCoreAdCallback<NativeAd> {
                override fun onLoaded(result: NativeAd) {
                    // The wrapper carries the show priority and the unit. It is both handed to the
                    // timeout handler and kept for the AdListener's impression and click
                    // forwarding.
                    loadedAd = createDto(
                        showPriority = showPriority,
                        nativeAd = result,
                        idAds = idAds
                    )
                    handleTimeout?.onLoaded(
                        sdkAd = this@NativeGam,
                        coroutineScope = coroutineScope,
                        loadedAd = loadedAd,
                        scriptName = scriptName
                    )
                    handleTimeout = null
                }

                override fun onLoadFail(error: IKAdError) {
                    handleTimeout?.onLoadFail(
                        sdkAd = this@NativeGam,
                        error = error,
                        scriptName = scriptName
                    )
                    handleTimeout = null
                }
            }


        // The lambda clears loadCoreCallback after the first ad, so any later delivery, or a
        // failure that follows a success, is ignored.
        val adLoader = AdLoader.Builder(context, idAds.adUnitId!!.trim()).forNativeAd {
            loadCoreCallback?.onLoaded(it)
            loadCoreCallback = null
        }.apply {
            // Video starts muted at load time. Whether it stays muted is decided at show time from
            // the layout's isMute.
            val videoOptions =
                VideoOptions.Builder().setStartMuted(true).build()
            val adOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            withNativeAdOptions(adOptions)
            withAdListener(object : AdListener() {
                // Failures go through the same one-shot callback, so a failure that arrives after
                // an ad was delivered changes nothing.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showLogD("loadCoreAd onAdFailedToLoad, $adError")
                    loadCoreCallback?.onLoadFail(error = IKAdError(adError))
                    loadCoreCallback = null
                }

                override fun onAdImpression() {
                    showLogD("loadCoreAd onAdImpression")
                    loadedAd?.listener?.onAdImpression(adNetworkName)
                }

                // Only logs here, because a successful load is handled by the forNativeAd lambda
                // above.
                override fun onAdLoaded() {
                    showLogD("loadCoreAd onAdLoaded")
                }

                override fun onAdClicked() {
                    showLogD("loadCoreAd onAdClicked")
                    loadedAd?.listener?.onAdClicked(adNetworkName)
                }

                override fun onAdOpened() {}
                override fun onAdClosed() {}
            })
        }.build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())

        // The timeout starts only after the request is sent, with the same handler that the
        // callbacks above report to.
        handleTimeout?.startHandle(sdkAd = this, scriptName = scriptName)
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
        // The cached-show action runs on the Main dispatcher because it ends in view work. The
        // supervisor job keeps a failure in it from cancelling the caller's scope.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            NativeCachedShowAction(this@NativeGam, adsListener, scriptName, screen, adLayout, adView, showAdListener).execute()
        }
    }

    override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd<NativeAd>,
        adsListener: IKSdkBaseListener,
        scriptName: String,
        screen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        // The paid-event listener is attached at show time, so the revenue it reports carries this
        // screen. A missing unit id is reported as "unknown".
        adReady.loadedAd?.onPaidEventListener = (adReady.loadedAd?.let {
            setupOnPaidEventListener(
                nativeAd = it,
                adUnitId = adReady.unitId ?: "unknown",
                screen = screen
            )
        })

        showLogD("showAdWithAdObject start show")

        // Replaced on every show, so the loader's AdListener always forwards impressions and
        // clicks with the latest screen, script name and ad uuid.
        adReady.listener = object : IKAdActionCallback<NativeAd, Any> {
            override fun onAdClicked(adNetwork: String) {
                adsListener.onAdClicked(
                    adNetworkName = adNetworkName,
                    screen = screen,
                    scriptName = scriptName,
                    adUUID = adReady.uuid
                )
            }

            override fun onAdImpression(adNetwork: String) {
                adsListener.onAdImpression(
                    adNetworkName = adNetworkName,
                    screen = screen,
                    scriptName = scriptName,
                    adUUID = adReady.uuid
                )
            }
        }
        showLogD("showAdWithAdObject start show $screen")

        // Detaches the layout from a NativeAdView it may still sit in from an earlier show, so it
        // can be added to the new view further down. Any error from this is ignored.
        adLayout.runCatching {
            (parent as? NativeAdView)?.removeView(this@runCatching)
        }

        // Calls dstrAdCheck on adView's parent when that parent is an IKWidgetAdViewCore, ignoring
        // failures, before adView's own old ad is destroyed.
        adView.runCatching {
            (parent as? IKWidgetAdViewCore)?.dstrAdCheck()
        }

        adView.destroyOldAd()

        val nativeAdView =
            setupNativeCustomAdView(adLayout.context, adReady.loadedAd, adLayout)
        // Null means the ad is missing, has neither headline nor body, or no application context
        // was obtained. Both listeners then get VIEW_AD_NULL.
        if (nativeAdView == null) {
            adsListener.onAdShowFailed(
                adNetworkName,
                screen,
                scriptName,
                IKAdError(IKSdkErrorCode.VIEW_AD_NULL)
            )
            showAdListener.onAdShowFail(error = IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
        } else {
            // If attaching the view throws, the failure is sent to both listeners as SHOWING_FAIL
            // with the exception message, or an empty string when there is none.
            nativeAdView.runCatching {
                // The container is cleared so that only the new NativeAdView is shown. An
                // exception from these steps or from either listener call goes to onFailure.
                adView.adViewLayout?.removeAllViews()
                adView.adViewLayout?.addView(this@runCatching)
                showAdListener.onAdShowed(adData = adReady)
                adsListener.onAdShowed(
                    adNetworkName = adNetworkName,
                    screen = screen,
                    scriptName = scriptName,
                    priority = adReady.showPriority,
                    adUUID = adReady.uuid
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
        // The display path needs a ready ad object. Without one, both listeners get
        // NOT_VALID_ADS_TO_SHOW and no coroutine is started.
        if (adObject.adObject == null) {
            adsListener.onAdShowFailed(
                adNetworkName,
                screen,
                scriptName,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            showAdListener.onAdShowFail(error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // Unlike showAd, no dispatcher is named here, so the action runs on whatever
        // launchWithSupervisorJob uses by default.
        coroutineScope.launchWithSupervisorJob {
            NativeDisplayShowAction(this@NativeGam, adObject, adsListener, screen, scriptName, showAdListener, adLayout, adView).execute()
        }
    }

    private fun setupNativeCustomAdView(
        nativeContext: Context,
        nativeAd: NativeAd?,
        mapAdView: IkmWidgetAdLayout
    ): NativeAdView? = if (nativeAd == null || (nativeAd.headline == null && nativeAd.body == null))
        null
    else {
        // The view is created on the application context, not on the context the layout came from.
        WeakReference(nativeContext.applicationContext).get()?.let { context ->
            NativeAdView(context).apply {
                // The media view is used only when setupMediaView returns a MediaView. Otherwise
                // the NativeAdView has no media view.
                mediaView = mapAdView.mediaView?.setupMediaView(AdNetwork.AD_MOB) as? MediaView
                headlineView = mapAdView.titleView
                bodyView = mapAdView.bodyView
                callToActionView = mapAdView.callToActionView
                iconView = mapAdView.iconView

                (headlineView as? TextView)?.text = nativeAd.headline
                // Optional text assets follow one rule: a missing value hides the view with GONE,
                // and a present value makes it VISIBLE and sets it as text when the view is a
                // TextView.
                if (nativeAd.body == null) {
                    bodyView?.visibility = View.GONE
                } else {
                    bodyView?.visibility = View.VISIBLE
                    (bodyView as? TextView)?.text = nativeAd.body
                }
                if (nativeAd.callToAction == null) callToActionView?.visibility = View.GONE
                else {
                    callToActionView?.visibility = View.VISIBLE
                    (callToActionView as? TextView)?.text = nativeAd.callToAction
                }
                // A missing icon uses INVISIBLE rather than GONE, so the icon still keeps its
                // space in the layout.
                if (nativeAd.icon == null) iconView?.visibility = View.INVISIBLE
                else {
                    // A positive roundIcon loads the icon through Glide with rounded corners of
                    // that radius, downsampled. If Glide throws, the plain drawable is set
                    // instead. A roundIcon of 0 goes straight to the plain drawable.
                    if (mapAdView.roundIcon > 0)
                        kotlin.runCatching {
                            (iconView as? ImageView)?.let { imIcon ->
                                Glide.with(imIcon)
                                    .load(nativeAd.icon?.drawable)
                                    .transform(RoundedCorners(mapAdView.roundIcon))
                                    .downsample(DownsampleStrategy.AT_MOST)
                                    .into(imIcon)
                            }
                        }.onFailure { _ ->
                            (iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
                        }
                    else
                        (iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
                    iconView?.visibility = View.VISIBLE
                }

                // These four views are registered with the NativeAdView before setNativeAd below,
                // as the icon and text views above are.
                starRatingView = mapAdView.starRatingView
                priceView = mapAdView.priceView
                storeView = mapAdView.storeView
                advertiserView = mapAdView.advertiserView

                if (nativeAd.price == null) priceView?.visibility = View.GONE
                else {
                    priceView?.visibility = View.VISIBLE
                    (priceView as? TextView)?.text = nativeAd.price
                }

                if (nativeAd.store == null) storeView?.visibility = View.GONE
                else {
                    storeView?.visibility = View.VISIBLE
                    (storeView as? TextView)?.text = nativeAd.store
                }

                if (nativeAd.starRating == null) starRatingView?.visibility = View.GONE
                else {
                    // A rating is shown only when it is above zero. For example, 4.5 shows "4.5",
                    // while 0.0 hides the view just as a null rating does.
                    val rating = nativeAd.starRating?.toFloat() ?: 0f
                    if (rating > 0f) {
                        (starRatingView as? TextView)?.text = rating.toString()
                        starRatingView?.visibility = View.VISIBLE
                    } else starRatingView?.visibility = View.GONE
                }

                // This method tells the Google Mobile Ads SDK that you have finish populating
                // your native ad view with this native ad.
                setNativeAd(nativeAd)
                // The click-confirming view is set only when the layout provides a call-to-action
                // view.
                if (callToActionView != null) {
                    clickConfirmingView = callToActionView
                }

                // Mute is applied only when the media content has video, using the layout's isMute
                // value. Errors from the controller are ignored.
                val videoController = nativeAd.mediaContent?.videoController
                if (videoController != null && videoController.hasVideoContent()) {
                    kotlin.runCatching {
                        videoController.mute(mapAdView.isMute)
                    }
                }

                // Runs after setNativeAd, so it adjusts whatever ImageView children the media view
                // has at this point.
                customSetupMediaView(this, mapAdView = mapAdView)

                // Android does not allow adding a view that already has a parent, so the layout is
                // first removed from any previous parent.
                mapAdView.runCatching {
                    (parent as? ViewGroup)?.removeView(this)
                }

                addView(mapAdView)
            }
        }
    }

    /**
     * Copies the layout's adjustViewBounds and scaleType onto each direct ImageView child of the
     * media view. Only values that are non-null are applied, and any error during the walk is
     * ignored.
     */
    private fun customSetupMediaView(adView: NativeAdView, mapAdView: IkmWidgetAdLayout) {
        kotlin.runCatching {
            (adView.mediaView)?.children?.forEach { view ->
                if (view is ImageView) {
                    mapAdView.mediaView?.mediaAdjustViewBounds?.let { boolean ->
                        view?.adjustViewBounds = boolean
                    }
                    mapAdView.mediaView?.mediaScaleType?.let { scaleType ->
                        view?.scaleType = scaleType
                    }
                }
            }
        }
    }

    private fun setupOnPaidEventListener(
        nativeAd: NativeAd,
        adUnitId: String,
        screen: String
    ): OnPaidEventListener {
        // Revenue is valueMicros divided by one million. For example, 25000 micros in USD is
        // reported as 0.025 USD both to IKSdkTrackingHelper and to Adjust. The network name is the
        // mediation adapter class name, or "unknown" when there is no response info.
        return OnPaidEventListener { adValue ->
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros.div(1000000.0), adValue.currencyCode)
            IKSdkTrackingHelper.customPaidAd(
                adPlatform = adNetworkName,
                revenue = adValue.valueMicros.div(1000000.0),
                currency = adValue.currencyCode,
                adUnitId = adUnitId,
                networkName = nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                adType = adFormatName,
                placement = screen
            )
            // The Adjust event is sent after the custom tracking call, carrying the same revenue
            // and currency.
            Adjust.trackAdRevenue(adRevenue)
        }
    }

}

/*
 * Shows an ad inside a widget view for a named screen. It rejects a GONE view, loads the screen's
 * widget config on the IO dispatcher, rejects a missing or disabled config, clears the layout, and
 * then dispatches on the configured ad format to a format controller. Banner, inline/MREC and
 * collapse each show a shimmer, store the format in mCurrentAdFormat, track a pre_show event and
 * pass the controller a listener object. Native formats go through showNativeNormal or an inline
 * listener. Each early failure calls sdkAdListener.onAdShowFail and returns, while a format that
 * matches no branch falls through with no callback at all.
 */
package com.dortalor.android.sdk.widgets

import android.view.View

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.banner.IKBannerCollapseController
import com.dortalor.android.sdk.format.banner.IKBannerController
import com.dortalor.android.sdk.format.banner.IKBannerInlineController
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * screen is the key for the config lookup as well as for every log line and tracking event below.
 */
internal suspend fun IKWidgetAdViewCore.showWidgetAdCore(sdkAdListener: ScreenAdListener, screen: String) {
    // Only GONE fails here, with VIEW_GROUP_NOT_VISIBLE and before any config read; an INVISIBLE
    // view still proceeds.
    if (visibility == View.GONE) {
        showLogD("loadAd") {
            "screen = $screen, show fail: ${IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE}"
        }
        sdkAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }

    // The lookup runs on Dispatchers.IO through async on uiScope and is awaited, so this suspends
    // until it finishes; a null repository instance also gives null.
    val widgetData: IKSdkProdWidgetDetailDto? = uiScope.async(Dispatchers.IO) {
        IKDataRepository.getInstance()?.getConfigWidget(screen)
    }.await()

    if (widgetData == null) {
        showLogD("loadAd") {
            "screen = $screen, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
        }
        sdkAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }

    // enable is nullable, so both false and null count as disabled.
    if (widgetData.enable != true) {
        showLogD("loadAd") {
            "screen = $screen, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
        }
        sdkAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }

    // The previous ad view is cleared before a new format starts; a null adViewLayout skips this
    // step.
    adViewLayout?.removeAllViews()

    showLogD("loadAd") {
        "screen = $screen, start show adFormat: ${widgetData.adFormat}"
    }

    when (widgetData.adFormat) {
        IKAdFormat.BANNER.value -> {
            showShimmer(IKAdFormat.BANNER)
            mCurrentAdFormat = "banner"
            IKSdkTrackingHelper.trackingSdkShowAd("banner", "pre_show", screen)

            IKBannerController.showAd(
                screen,
                this,
                widgetData,
                LoadAdCoreListener(this, widgetData, sdkAdListener, screen)
            )
        }

        // BANNER_INLINE and MREC share the inline shimmer and controller, and both record
        // "banner_inline".
        IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
            showShimmer(IKAdFormat.BANNER_INLINE)
            mCurrentAdFormat = "banner_inline"
            IKSdkTrackingHelper.trackingSdkShowAd("banner_inline", "pre_show", screen)

            IKBannerInlineController.showAd(
                screen,
                this,
                widgetData,
                InlineBannerShowListener(this, widgetData, sdkAdListener, screen)
            )
        }

        IKAdFormat.BANNER_COLLAPSE.value -> {
            showShimmer(IKAdFormat.BANNER_COLLAPSE)
            mCurrentAdFormat = "banner_collapse"
            IKSdkTrackingHelper.trackingSdkShowAd("banner_collapse", "pre_show", screen)

            IKBannerCollapseController.showAd(
                screen,
                this,
                widgetData,
                CollapseBannerShowListener(this, sdkAdListener, screen)
            )
        }

        // Plain native skips the shimmer, format and tracking steps here and hands everything to
        // showNativeNormal.
        IKAdFormat.NATIVE.value -> {
            showNativeNormal(screen, sdkAdListener, widgetData)
        }

        IKAdFormat.NATIVE_BANNER.value -> {
            showShimmer(IKAdFormat.NATIVE_BANNER)
            mCurrentAdFormat = "native_banner"
            // Tracking uses the generic "native" label, while mCurrentAdFormat keeps
            // "native_banner".
            IKSdkTrackingHelper.trackingSdkShowAd("native", "pre_show", screen)
            nativeTemplate = IKNativeTemplate.BANNER_LAYOUT


            // Uses the stored layout, or else falls back to getTempAdLayout and saves the result
            // in mAdLayout for later shows; a null result tracks and reports VIEW_GROUP_NULL and
            // ends the show.
            val adLayout = mAdLayout ?: getTempAdLayout()
            if (adLayout == null) {
                val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                IKSdkTrackingHelper.trackingSdkShowAd(
                    "native",
                    "show_failed",
                    screen,
                    Pair("error_code", error.code.toString()),
                    Pair("message", error.message)
                )
                sdkAdListener.onAdShowFail(error)
                return
            } else {
                mAdLayout = adLayout
            }

            IKNativeController.showAd(
                screen,
                this,
                adLayout,
                widgetData,
                object : IKSdkShowWidgetAdListener {
                    // Clicks are posted to uiScope on Dispatchers.Main, so the listener runs on
                    // the main thread.
                    override fun onAdClick() {
                        IKSdkExt.launchWithSupervisorJob(uiScope, Dispatchers.Main) {
                            sdkAdListener.onAdClick()
                        }
                    }

                    // A reload failure is passed only to the interface default and is never
                    // reported to sdkAdListener.
                    override fun onAdReloadFail(error: IKAdError) {
                        super.onAdReloadFail(error)
                    }

                    // A reloaded ad replaces the displayed view through setCcAdView, and
                    // sdkAdListener is not notified.
                    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
                        super.onAdReloaded(adData)
                        IKSdkExt.launchWithSupervisorJob(uiScope, Dispatchers.Main) {
                            setCcAdView(adData)
                        }
                    }

                    // The listener call is launched on Main, but the tracking below runs straight
                    // away on the calling thread rather than inside that block.
                    override fun onAdShowFail(error: IKAdError) {
                        IKSdkExt.launchWithSupervisorJob(uiScope, Dispatchers.Main) {
                            sdkAdListener.onAdShowFail(error)
                        }
                        IKSdkTrackingHelper.trackingSdkShowAd(
                            "native",
                            "show_failed",
                            screen,
                            Pair("error_code", error.code.toString()),
                            Pair("message", error.message)
                        )
                    }

                    // hideShimmer, setCcAdView and onAdShowed run in that order in one block on
                    // uiScope with no dispatcher given; autoReload starts outside the block, right
                    // after the launch.
                    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                        IKSdkExt.launchWithSupervisorJob(uiScope) {
                            hideShimmer()
                            setCcAdView(adData)
                            sdkAdListener.onAdShowed()
                        }

                        autoReload(widgetData)
                    }
                }
            )
        }
    }
}

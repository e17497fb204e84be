/*
 * Retries showing an ad in an IKWidgetAdViewCore by reloading its widget config and sending it to
 * the controller for its ad format. Early exits report a failure to the caller's listener when the
 * view is GONE, when there is no config, or when the config is not enabled. Each format branch
 * first sends a pre_show tracking event tagged recall_ad=yes. It then calls the matching
 * controller's showAd with a format-specific ReCall listener that wraps the caller's listener, and
 * passes true as the last argument. The native branches also need a container view, which is
 * mAdLayout or a temporary layout.
 */
package com.dortalor.android.sdk.widgets

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.banner.IKBannerCollapseController
import com.dortalor.android.sdk.format.banner.IKBannerController
import com.dortalor.android.sdk.format.banner.IKBannerInlineController
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import kotlinx.coroutines.async

internal suspend fun IKWidgetAdViewCore.reCallLoadAdCoroutine(
    reCallListener: IKShowWidgetAdListener
) {
    // This runs before any config load, so a hidden view fails with no I/O. INVISIBLE still goes
    // ahead, because only GONE is tested.
    if (visibility == View.GONE) {
        reCallListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }
    // The config is loaded on ioScope and awaited, so this function suspends until it returns. A
    // null result means the screen has no config.
    val widgetDto = ioScope.async {
        loadWidgetConfigCoroutine()
    }.await()
    if (widgetDto == null) {
        reCallListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }
    // enable is nullable, so both null and false count as disabled.
    if (widgetDto.enable != true) {
        reCallListener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }
    // adFormat is matched against each enum's value. A format that matches no branch ends the call
    // with no callback and no tracking.
    when (widgetDto.adFormat) {
        IKAdFormat.BANNER.value -> {
            IKSdkTrackingHelper.trackingSdkShowAd(
                "banner",
                "pre_show",
                mScreen,
                "recall_ad" to "yes"
            )
            IKBannerController.showAd(
                mScreen,
                this,
                widgetDto,
                ReCallAdListener(this, reCallListener),
                true
            )
        }

        // BANNER_INLINE and MREC share this one path, with the same inline controller and
        // listener.
        IKAdFormat.BANNER_INLINE.value,
        IKAdFormat.MREC.value -> {
            IKSdkTrackingHelper.trackingSdkShowAd(
                "banner_inline",
                "pre_show",
                mScreen,
                "recall_ad" to "yes"
            )
            IKBannerInlineController.showAd(
                mScreen,
                this,
                widgetDto,
                ReCallInlineListener(this, reCallListener),
                true
            )
        }

        IKAdFormat.BANNER_COLLAPSE.value -> {
            IKSdkTrackingHelper.trackingSdkShowAd(
                "banner_collapse",
                "pre_show",
                mScreen,
                "recall_ad" to "yes"
            )
            // This runs before showAd so that any earlier collapsible banner is closed before the
            // new one is shown.
            IKSdkUtilsCore.closeOldCollapse()
            IKBannerCollapseController.showAd(
                mScreen,
                this,
                widgetDto,
                ReCallCollapseListener(this, reCallListener),
                true
            )
        }

        IKAdFormat.NATIVE.value -> {
            IKSdkTrackingHelper.trackingSdkShowAd(
                "native",
                "pre_show",
                mScreen,
                "recall_ad" to "yes"
            )

            // Falls back to getTempAdLayout() and stores it in mAdLayout, so later calls reuse the same
            // container.
            val adView = mAdLayout ?: getTempAdLayout()
            if (adView != null) {
                mAdLayout = adView
                IKNativeController.showAd(
                    mScreen,
                    this,
                    adView,
                    widgetDto,
                    ReCallNativeListener(this, reCallListener),
                    true
                )
            } else {
                // With no container, the caller is told of the failure before the show_failed
                // event is tracked.
                val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                reCallListener.onAdShowFail(error)
                IKSdkTrackingHelper.trackingSdkShowAd(
                    "native",
                    "show_failed",
                    mScreen,
                    "recall_ad" to "yes",
                    "error_code" to error.code.toString(),
                    "message" to error.message
                )
            }
        }

        // NATIVE_BANNER uses the same native controller and container logic as NATIVE, and differs
        // only in its listener type. Tracking still reports "native" as the format.
        IKAdFormat.NATIVE_BANNER.value -> {
            IKSdkTrackingHelper.trackingSdkShowAd(
                "native",
                "pre_show",
                mScreen,
                "recall_ad" to "yes"
            )

            val adView = mAdLayout ?: getTempAdLayout()
            if (adView != null) {
                mAdLayout = adView
                IKNativeController.showAd(
                    mScreen,
                    this,
                    adView,
                    widgetDto,
                    ReCallNativeBannerListener(this, reCallListener),
                    true
                )
            } else {
                val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                reCallListener.onAdShowFail(error)
                IKSdkTrackingHelper.trackingSdkShowAd(
                    "native",
                    "show_failed",
                    mScreen,
                    "recall_ad" to "yes",
                    "error_code" to error.code.toString(),
                    "message" to error.message
                )
            }
        }
    }
}

/*
 * Handles show and reload callbacks for an inline banner, moving results into the widget core and
 * on to the screen listener. Shown and reloaded ads become the core's current ad view. A failed
 * show triggers a fresh inline-banner load for the same screen, plus a tracking event. Unlike the
 * collapsible listener, it keeps the widget config so that a successful show can start automatic
 * reloading.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import kotlinx.coroutines.Dispatchers

internal class InlineBannerShowListener(
    private val core: IKWidgetAdViewCore,
    private val configDto: IKSdkProdWidgetDetailDto,
    private val sdkAdListener: ScreenAdListener,
    private val screen: String,
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        // Clicks are relayed to the listener on the main dispatcher, through the core's UI scope.
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        // Starts a new inline-banner load for the same screen and listener before the failure is
        // tracked.
        core.loadAdCoreB1(screen, IKAdFormat.BANNER_INLINE, sdkAdListener)
        IKSdkTrackingHelper.trackingSdkShowAd(
            "banner_inline",
            "show_failed",
            screen,
            Pair("error_code", error.code.toString()),
            Pair("message", error.message),
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        core.uiScope.launchWithSupervisorJob {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
        // Called outside the coroutine, so auto-reload is requested with the widget config from
        // the callback's own thread.
        core.autoReload(configDto)
    }
}

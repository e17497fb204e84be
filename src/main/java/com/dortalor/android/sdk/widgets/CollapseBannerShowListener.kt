/*
 * Receives show and reload callbacks for a collapsible banner and passes them to the widget core
 * and the screen listener. Shown and reloaded ads become the core's current ad view. A failed show
 * starts a fresh collapsible-banner load for the same screen and records a tracking event.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import kotlinx.coroutines.Dispatchers

internal class CollapseBannerShowListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: ScreenAdListener,
    private val screen: String,
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        // Reloaded ads replace the core's ad view on the main dispatcher, after the interface's
        // default handling runs.
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        // Retries at once by loading again through the core, handing on the same screen listener;
        // tracking happens only after this call returns.
        core.loadAdCoreB1(screen, IKAdFormat.BANNER_COLLAPSE, sdkAdListener)
        IKSdkTrackingHelper.trackingSdkShowAd(
            "banner_collapse",
            "show_failed",
            screen,
            Pair("error_code", error.code.toString()),
            Pair("message", error.message),
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        // One coroutine hides the shimmer, stores the ad and then notifies the listener, so the
        // listener sees the ad already in place.
        core.uiScope.launchWithSupervisorJob {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }
}

/*
 * Passes show events from a collapsible banner widget to the publisher's listener and keeps the
 * shared core's current ad up to date. Each callback launches a coroutine in core.uiScope, so
 * listener calls and ccAdView writes run there rather than on the calling thread. Show failures
 * are also sent to tracking under the collapse banner label.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import kotlinx.coroutines.Dispatchers

internal class CollapseBannerAdListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: SdkAdListenerWrapper,
    private val screenNew: String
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
        // A reloaded ad replaces ccAdView, so the core holds the newest ad.
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // Tracking runs outside the launched block, so it can be sent before the listener hears of
        // the failure.
        IKSdkTrackingHelper.trackingSdkShowAd(
            "banner_collapse",
            "show_failed",
            screenNew,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        // No dispatcher is given here, unlike the other callbacks. The shimmer is hidden before
        // the ad is stored and the listener is told.
        core.uiScope.launchWithSupervisorJob {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }
}

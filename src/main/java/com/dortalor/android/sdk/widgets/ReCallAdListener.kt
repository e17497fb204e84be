/*
 * Passes SDK click, show and reload events for a recalled ad on to a ReCallSdkAdListener, using
 * coroutines in core's uiScope. A successful reload or show replaces the ad held in core.ccAdView.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt

import kotlinx.coroutines.Dispatchers

private class ReCallAdListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: ReCallSdkAdListener,
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    /**
     * Adds nothing beyond the interface's default handling.
     */
    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // Failures are tracked under "banner" with recall_ad set to "yes", apart from the widget
        // tracking path.
        IKSdkTrackingHelper.trackingSdkShowAd(
            "banner",
            "show_failed",
            core.mScreen,
            "recall_ad" to "yes",
            "error_code" to "${error.code}",
            "message" to error.message
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        // No dispatcher is passed, so this block runs in uiScope's own context. It hides the
        // shimmer, stores the new ad and then notifies the listener.
        IKSdkExt.launchWithSupervisorJob(core.uiScope) {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }
}

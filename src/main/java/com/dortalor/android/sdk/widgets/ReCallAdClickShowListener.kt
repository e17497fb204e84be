/*
 * Adapts show-widget callbacks to a ReCallSdkAdListener, forwarding each one through a coroutine
 * on the core's uiScope. A successful show hides the shimmer and stores the ad on the core before
 * the listener is told, and a failure is also logged to tracking as a recalled native ad.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import kotlinx.coroutines.Dispatchers

internal class ReCallAdClickShowListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: ReCallSdkAdListener
) : IKSdkShowWidgetAdListener {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        core.uiScope.launchWithSupervisorJob {
            core.hideShimmer()
            // Setting ccAdView before onAdShowed lets the listener read the shown ad from the
            // core.
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // Runs at once on the caller's thread, without waiting for the forward launched above.
        IKSdkTrackingHelper.trackingSdkShowAd(
            "native",
            "show_failed",
            core.mScreen,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    override fun onAdClick() {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }
}

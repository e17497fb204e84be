/*
 * Relays widget show results to a ReCallSdkAdListener through coroutines on the core's uiScope. On
 * success the shimmer is hidden and the ad is kept in ccAdView before the listener hears of it,
 * and a failure is forwarded and logged with recall_ad set to yes.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import kotlinx.coroutines.Dispatchers

internal class ReCallAdShowListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: ReCallSdkAdListener
) : IKSdkShowWidgetAdListener {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        core.uiScope.launchWithSupervisorJob {
            core.hideShimmer()
            // Stored first so the listener's onAdShowed can already find the ad on the core.
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // This sits outside the coroutine, so the event may be logged before the listener gets the
        // error.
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

/*
 * Feeds SDK-side widget display events into the view core and into SdkAdListener. Show and reload
 * events put the loaded ad into the core's view from a coroutine on core.uiScope. Failures and
 * clicks go on to SdkAdListener, and failures are also tracked under the "native" format.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Relays SDK display callbacks to the widget view and its public listener.
internal class DisplayAdShowListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: SdkAdListener,
    private val screen: String
) : IKSdkShowWidgetAdListener {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        core.uiScope.launchWithSupervisorJob {
            // The shimmer placeholder is hidden before the ad view is set. SdkAdListener is told
            // only after that, so the loaded flags change once the ad is in place.
            core.hideShimmer()
            core.setCcAdView(adData)
            sdkAdListener.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // Tracking runs right away, outside the coroutine, so the failure is recorded even before
        // the listener call on Main runs.
        IKSdkTrackingHelper.trackingSdkShowAd(
            "native",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        // A reload only swaps the ad in the view. The shimmer is not touched and SdkAdListener is
        // not notified.
        core.uiScope.launch(Dispatchers.Main) {
            core.setCcAdView(adData)
        }
    }

    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    override fun onAdClick() {
        core.uiScope.launch(Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }
}

/*
 * Receives widget ad show callbacks and relays them to a ReCallSdkAdListener, launching each relay
 * on core.uiScope through IKSdkExt.launchWithSupervisorJob. A successful show hides the shimmer
 * and stores the ad in core.ccAdView before the listener is told. A reload only replaces ccAdView.
 * Show failures are also sent to tracking as "banner_inline" with the error code and message.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

internal class ReCallWidgetAdListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: ReCallSdkAdListener
) : IKSdkShowWidgetAdListener {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        // No dispatcher is passed here, unlike the other callbacks. The shimmer is hidden and
        // ccAdView set before onAdShowed, so the listener runs after the new ad is stored.
        IKSdkExt.launchWithSupervisorJob(core.uiScope) {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // Tracking runs right after the launch, without waiting for it, so the failure may be
        // recorded before the listener call runs.
        IKSdkTrackingHelper.trackingSdkShowAd(
            "banner_inline", 
            "show_failed", 
            core.mScreen,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    override fun onAdClick() {
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        // Keeps the interface's default handling, then swaps in the reloaded ad without notifying
        // sdkAdListener.
        super.onAdReloaded(adData)
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

}

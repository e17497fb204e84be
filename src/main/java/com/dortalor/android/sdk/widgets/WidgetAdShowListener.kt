/*
 * Receives SDK-side show callbacks for a widget ad and relays them to an SdkAdListenerWrapper,
 * which updates the core flags and notifies the publisher listener. Most relays are handed to
 * IKSdkExt.launchWithSupervisorJob on core.uiScope, which is also where core.ccAdView is changed.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

internal class WidgetAdShowListener(
    private val core: IKWidgetAdViewCore,
    private val configDto: IKSdkProdWidgetDetailDto,
    private val sdkAdListener: SdkAdListenerWrapper,
    private val screenNew: String
) : IKSdkShowWidgetAdListener {

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)

        // A reload only swaps the shown ad into core.ccAdView, and no listener is notified.
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        // Hides the shimmer before setting ccAdView and reporting the show; unlike the other
        // callbacks, no dispatcher is passed here.
        IKSdkExt.launchWithSupervisorJob(core.uiScope) {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
        // Auto reload is started with the widget config outside the launched block.
        core.autoReload(configDto)
    }

    override fun onAdClick() {
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        // The wrapper records its own "widget" show_failed event, and this method adds a "native"
        // one with the same error code and message.
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }

        // track event
        IKSdkTrackingHelper.trackingSdkShowAd(
            "native",
            "show_failed",
            screenNew,
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }
}

/*
 * Relays a widget ad's show and reload events to the screen listener and the shared view core.
 * Clicks and show failures reach the listener on the main dispatcher through the core's UI scope.
 * A show failure is also tracked as a banner event for this screen. A successful show hides the
 * shimmer, stores the ad on the core and notifies the listener, then starts automatic reloads. A
 * successful reload only replaces the stored ad.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

internal class LoadAdCoreListener(
    private val core: IKWidgetAdViewCore,
    private val configDto: IKSdkProdWidgetDetailDto,
    private val sdkAdListener: ScreenAdListener,
    private val screen: String
) : IKSdkShowWidgetAdListener {

    override fun onAdClick() {
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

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
        IKSdkTrackingHelper.trackingSdkShowAd(
            "banner",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        IKSdkExt.launchWithSupervisorJob(core.uiScope) {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
        // This call is outside the launched block, so reloading starts without waiting for the
        // shimmer and ad update to finish.
        core.autoReload(configDto)
    }
}

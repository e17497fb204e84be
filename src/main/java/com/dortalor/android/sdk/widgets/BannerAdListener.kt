/*
 * Receives widget ad callbacks and hands each one to core.uiScope as a small coroutine object.
 * Click, reload and show-fail handlers pin that coroutine to Dispatchers.Main, so the listener
 * wrapper and core.ccAdView are touched there. A show failure is also reported through tracking
 * under screenNew. A successful show stores the ad and then starts auto-reload with configDto.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

/**
 * Links one banner show to the core view, its widget config, the wrapped publisher listener and
 * the screen name used for tracking.
 */
internal class BannerAdListener(
    private val core: IKWidgetAdViewCore,
    private val configDto: IKSdkProdWidgetDetailDto,
    private val sdkAdListener: SdkAdListenerWrapper,
    private val screenNew: String,
) : IKSdkShowWidgetAdListener {

    override fun onAdClick() {
        IKSdkExt.launchWithSupervisorJob(
            core.uiScope,
            context = Dispatchers.Main,
            block = BannerClickCoroutine(sdkAdListener)
        )
    }

    /**
     * Only defers to the interface default, so a failed reload leaves ccAdView holding the ad it
     * already had.
     */
    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        // The reloaded ad replaces ccAdView on the main dispatcher, after the interface default
        // has run.
        IKSdkExt.launchWithSupervisorJob(
            core.uiScope,
            context = Dispatchers.Main,
            block = BannerReloadedCoroutine(core, adData)
        )
    }

    override fun onAdShowFail(error: IKAdError) {
        IKSdkExt.launchWithSupervisorJob(
            core.uiScope,
            context = Dispatchers.Main,
            block = BannerShowFailCoroutine(sdkAdListener, error)
        )

        // Tracking runs on the calling thread and does not wait for the main-thread listener call
        // launched above.
        IKSdkTrackingHelper.trackingSdkShowAd(
            adFormat = "banner",
            status = "show_failed",
            screen = screenNew,
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        // No dispatcher is passed here, so this block runs on whatever uiScope itself supplies.
        IKSdkExt.launchWithSupervisorJob(
            core.uiScope,
            block = BannerShowedCoroutine(core, adData, sdkAdListener)
        )
        // Called right after the launch, without waiting for the launched block to store the ad.
        core.autoReload(configDto)
    }

}

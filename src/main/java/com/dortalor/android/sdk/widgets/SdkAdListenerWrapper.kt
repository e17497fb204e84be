/*
 * Wraps a publisher's optional IKShowWidgetAdListener and forwards click, show and failure
 * callbacks to it. Along the way it keeps the shared IKWidgetAdViewCore flags isAdLoaded and
 * isAdLoading in step, tracks show results as "widget" events and writes debug logs. A null
 * publisher listener only skips the forwarding, so flag updates, tracking and logging still
 * happen.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

internal class SdkAdListenerWrapper(
    private val core: IKWidgetAdViewCore,
    private val adListener: IKShowWidgetAdListener?,
    private val screenNew: String,
    private val adFormat: IKAdFormat
) : IKShowWidgetAdListener {

    override fun onAdClick() {
        adListener?.onAdClick()

        core.showLogD("loadAdCoreB1") { "format: $adFormat, screenNew: $screenNew onAdClick" }
    }

    override fun onAdShowFail(error: IKAdError) {
        // When core.isRecall is set, any earlier loaded state is kept; otherwise a failure marks
        // the ad as not loaded.
        if (!core.isRecall) {
            core.isAdLoaded = false
        }
        core.isAdLoading = false

        // The failure is passed on through launchWithSupervisorJob on core.uiScope with
        // Dispatchers.Main, whereas onAdShowed calls the publisher directly.
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            adListener?.onAdShowFail(error)
        }

        // track event
        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "show_failed",
            screenNew,
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )

        core.showLogD("loadAdCoreB1") { "format: $adFormat, screenNew: $screenNew onAdShowFail error: $error" }
    }

    override fun onAdShowed() {
        // A successful show marks the ad as loaded and ends loading before the publisher is told.
        core.isAdLoaded = true
        core.isAdLoading = false

        adListener?.onAdShowed()

        // track event
        IKSdkTrackingHelper.trackingSdkShowAd("widget", "showed", screenNew)

        core.showLogD("loadAdCoreB1") { "format: $adFormat, screenNew: $screenNew onAdShowed" }
    }

}

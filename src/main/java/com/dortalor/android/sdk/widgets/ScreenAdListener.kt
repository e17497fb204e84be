/*
 * Maps widget show callbacks onto the core's loading flags and its current publisher listener. A
 * failure clears isAdLoading and clears isAdLoaded unless a recall is running. It then launches
 * the core's failure handling on the main dispatcher, tracks the failure and logs it. A show sets
 * both flags for a loaded ad, notifies the listener in a coroutine, tracks it and logs it.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

internal class ScreenAdListener(
    private val core: IKWidgetAdViewCore,
    private val screen: String?
) : IKShowWidgetAdListener {

    override fun onAdClick() {
        val nativeAdListener = core.mCurrentListener
        nativeAdListener?.onAdClick()
        core.showLogD("loadAd", ClickLogMessage(screen))
    }

    override fun onAdShowFail(error: IKAdError) {
        // On a recall the earlier loaded state stays true, so one failed retry does not mark the
        // widget as empty.
        if (!core.isRecall) core.isAdLoaded = false
        core.isAdLoading = false

        // The core's failure handling runs on the main dispatcher after both flags are already
        // updated.
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) { core.showFailedAdCoroutine(error) }

        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "show_failed",
            screen,
            Pair("error_code",error.code.toString()),
            Pair("message",error.message)
        )

        // The message is built inside the lambda, so the string is formed only when showLogD
        // evaluates it.
        core.showLogD("loadAd") { "${ShowFailLogMessage(screen, error)()}" }
    }

    override fun onAdShowed() {
        core.isAdLoaded = true
        core.isAdLoading = false

        // The listener call goes through ShowedAdNotifyCoroutine, while tracking and logging go on
        // without waiting.
        IKSdkExt.launchWithSupervisorJob(core.uiScope) { ShowedAdNotifyCoroutine(core)(this) }

        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "showed",
            screen
        )

        core.showLogD("loadAd") { "${ShowedLogMessage(screen)()}" }
    }

}

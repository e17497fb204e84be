/*
 * Reacts to a widget ad's show results by updating core's shared loading flags, passing the event
 * to core's current listener, sending a "widget" tracking event and writing a debug log. The
 * loading flag is cleared on every outcome, and the loaded flag is set on success.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt

import kotlinx.coroutines.Dispatchers

internal class LoadSawAdListener(private val core : IKWidgetAdViewCore) : IKShowWidgetAdListener {
    override fun onAdClick() {
        core.mCurrentListener?.onAdClick()
        core.showLogD("loadSAWAd") { "onAdClick" }
    }

    override fun onAdShowFail(error: IKAdError) {
        // During a recall the loaded flag is kept, so a failed re-show does not mark an already
        // shown ad as unloaded.
        if (!core.isRecall) {
            core.isAdLoaded = false
        }
        core.isAdLoading = false
        // Failure reaches the listener on the main dispatcher through core's uiScope.
        IKSdkExt.launchWithSupervisorJob(
            core.uiScope,
            Dispatchers.Main
        ) {
            core.mCurrentListener?.onAdShowFail(error)
        }
        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "show_failed",
            core.mScreen,
            "error_code" to "${error.code}",
            "message" to error.message
        )
        core.showLogD("loadSAWAd") { "onAdShowFail error: $error" }
    }

    override fun onAdShowed() {
        core.isAdLoaded = true
        core.isAdLoading = false
        // Success, unlike failure, reaches the listener on the calling thread.
        core.mCurrentListener?.onAdShowed()
        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "showed",
            core.mScreen,
        )

        core.showLogD("loadSAWAd") { "onAdShowed" }

    }
}

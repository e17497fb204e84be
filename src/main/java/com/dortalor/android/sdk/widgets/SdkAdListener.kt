/*
 * Keeps the core's isAdLoaded and isAdLoading flags in step with show results and forwards each
 * event to core.mCurrentListener when one is set. It also records "widget" show tracking and debug
 * logs. Shown events are tracked with core.mScreen, while failures use the screen given to the
 * constructor.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Updates the view's load state, tracks the result and notifies the current listener.
internal class SdkAdListener(private val core: IKWidgetAdViewCore, private val screen: String) :
    IKShowWidgetAdListener {

    override fun onAdShowed() {
        core.isAdLoaded = true
        core.isAdLoading = false
        core.mCurrentListener?.onAdShowed()
        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "showed",
            core.mScreen
        )
        core.showLogD("showWithDisplayAdView") { "showed" }
    }

    override fun onAdShowFail(error: IKAdError) {
        // During a recall, a failure leaves isAdLoaded unchanged, so an ad already on screen stays
        // marked as loaded. isAdLoading is cleared in either case.
        if (!core.isRecall) {
            core.isAdLoaded = false
        }
        core.isAdLoading = false

        // Only the failure callback is posted to Main. The showed and click callbacks reach the
        // listener directly on the calling thread.
        core.uiScope.launch(Dispatchers.Main) {
            core.mCurrentListener?.onAdShowFail(error)
        }

        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
        core.showLogD("showWithDisplayAdView") { "showFail error: $error" }
    }

    override fun onAdClick() {
        core.mCurrentListener?.onAdClick()
        core.showLogD("showWithDisplayAdView") { "onAdClick" }
    }
}

/*
 * Listener that routes recall ad events back into the state of an IKWidgetAdViewCore and to its
 * stored listeners. A click goes to both the recall listener and the current listener at once. A
 * show failure or success updates the loading flags, posts the callback to the recall listener on
 * the main dispatcher, and sends a widget tracking event tagged recall_ad=yes.
 */
package com.dortalor.android.sdk.widgets

import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

// ReCall listener để forward event click/show về listener gốc
internal class ReCallSdkAdListener(
    private val core: IKWidgetAdViewCore
) : IKShowWidgetAdListener {
    override fun onAdClick() {
        core.showLogD("reCallLoadAd", clickLogMessage)
        core.mCurrentRecallListener?.onAdClick()
        core.mCurrentListener?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        core.apply {
            showLogD("reCallLoadAd") { "onAdShowFail error: $error" }
            // The flag is cleared before the callback is launched, so the flag is already false
            // when that callback runs.
            isAdLoading = false
            with(IKSdkExt) {
                uiScope.launchWithSupervisorJob(Dispatchers.Main) {
                    mCurrentRecallListener?.onAdShowFail(error)
                }
            }
            IKSdkTrackingHelper.trackingSdkShowAd(
                "widget",
                "show_failed",
                mScreen,
                "recall_ad" to "yes",
                "error_code" to error.code.toString(),
                "message" to error.message
            )
        }
    }

    override fun onAdShowed() {
        Log.d("IkmWidgetAdView", "onAdShowed")
        core.apply {
            // Both flags change at once, before the recall listener's callback is posted to the
            // main dispatcher under a supervisor job.
            isAdLoaded = true
            isAdLoading = false
            with(IKSdkExt) {
                uiScope.launchWithSupervisorJob(Dispatchers.Main) {
                    mCurrentRecallListener?.onAdShowed()
                }
            }
            IKSdkTrackingHelper.trackingSdkShowAd(
                "widget",
                "showed",
                mScreen,
                "recall_ad" to "yes"
            )
        }
    }
}

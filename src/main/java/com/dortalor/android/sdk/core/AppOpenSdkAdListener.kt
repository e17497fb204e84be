/*
 * Handles the app-open show of the first ad. AppOpenShowCallback receives the network's show
 * events and forwards each one to an AppOpenSdkAdListener. That listener tracks the event with
 * IKSdkTrackingHelper under format "open" and the screenId it was built with, then passes it on to
 * an optional IKSdkShowFirstAdListener. Tracking happens even when that listener is null.
 */
package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper

/** The first ad's app-open show for its listener, each event tracked under the placement. */
class AppOpenSdkAdListener(
    private val listener: IKSdkShowFirstAdListener?,
    private val controller: CoreController,
    private val screenId: String,
) {
    /**
     * The listener is told the format "open" together with the priority of the ad that showed.
     */
    fun onAdShowed(priority: Int) {
        IKSdkTrackingHelper.trackingSdkShowAd("open", "showed", screenId)
        listener?.onAdsShowed(priority, "open")
    }

    fun onAdDismiss() {
        IKSdkTrackingHelper.trackingSdkShowAd("open", "dismissed", screenId)
        listener?.onAdsDismiss()
    }

    fun onAdShowFail(error: IKAdError) {
        controller.showLogD("showAppOpenAd_2") { "screen=$screenId onAdShowFail $error" }
        // The error code is added as an extra "error_code" parameter, as text, to the show_failed
        // event.
        IKSdkTrackingHelper.trackingSdkShowAd("open", "show_failed", screenId, "error_code" to error.code.toString())
        listener?.onAdsShowFail(error)
    }
}

/** The network's events of the first ad's app-open show, handed to its AppOpenSdkAdListener. */
class AppOpenShowCallback(private val listener: AppOpenSdkAdListener) : IKSdkBaseListener() {
    /**
     * Only the priority is passed on. The network name, screen, scriptName and adUUID are dropped,
     * so tracking uses the screenId given to AppOpenSdkAdListener rather than the screen reported
     * here.
     */
    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) =
        listener.onAdShowed(priority)

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) =
        listener.onAdShowFail(error)

    override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        listener.onAdDismiss()
}

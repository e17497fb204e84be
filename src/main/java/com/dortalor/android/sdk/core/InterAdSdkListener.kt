/*
 * Carries the first ad's interstitial show events from the network back to the SDK's first-ad
 * listener. InterAdShowCallback receives the network's showed, show-failed and dismissed events on
 * whatever thread they come from and posts each one to the Handler. InterAdSdkListener then runs
 * on that handler's thread. For each event it logs through the controller, records a tracking
 * event with format "inter" under the screen id, and finally calls the optional listener. A null
 * listener still gets the log and the tracking event.
 */
package com.dortalor.android.sdk.core

import android.os.Handler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.google.ik_sdk.remote.AdDismissLog
import com.google.ik_sdk.remote.AdShowFailLog
import com.google.ik_sdk.remote.AdShowedLog2

/** The first ad's interstitial show for its listener, each event tracked under the placement. */
class InterAdSdkListener(
    private val listener: IKSdkShowFirstAdListener?,
    private val controller: CoreController,
    private val screenId: String,
) {
    fun onAdShowed(priority: Int) {
        controller.showLogD("showInterstitialAd_2", AdShowedLog2(screenId))
        IKSdkTrackingHelper.trackingSdkShowAd("inter", "showed", screenId)
        // The listener receives the priority the network reported, together with
        // IKAdFormat.INTER's value as the format.
        listener?.onAdsShowed(priority, IKAdFormat.INTER.value)
    }

    fun onAdDismiss() {
        controller.showLogD("showInterstitialAd_2", AdDismissLog(screenId))
        IKSdkTrackingHelper.trackingSdkShowAd("inter", "dismissed", screenId)
        listener?.onAdsDismiss()
    }

    fun onAdShowFail(error: IKAdError) {
        controller.showLogD("showInterstitialAd_2", AdShowFailLog(screenId))
        // The failure is the only event that adds a tracking parameter: the error code turned into
        // text, so code 3 is sent as "3".
        IKSdkTrackingHelper.trackingSdkShowAd("inter", "show_failed", screenId, "error_code" to error.code.toString())
        listener?.onAdsShowFail(error)
    }
}

/** The network's events of the first ad's interstitial show, handed to its InterAdSdkListener on the handler's thread. */
class InterAdShowCallback(private val handler: Handler, private val listener: InterAdSdkListener) : IKSdkBaseListener() {
    /**
     * The network name, screen, script name and adUUID are dropped here; only the priority travels
     * on to InterAdSdkListener.
     */
    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
        handler.post { listener.onAdShowed(priority) }
    }

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        // The error object is passed along unchanged, so the first-ad listener sees the network's
        // own code.
        handler.post { listener.onAdShowFail(error) }
    }

    override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        handler.post { listener.onAdDismiss() }
    }
}

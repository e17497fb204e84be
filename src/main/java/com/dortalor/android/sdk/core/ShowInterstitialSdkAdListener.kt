/*
 * Two layers handle an interstitial show. InterstitialShowCallback takes the network's events and
 * posts each one to the Handler. ShowInterstitialSdkAdListener, running on that handler's thread,
 * logs through the controller, tracks the event under the screen id and forwards it to the app's
 * optional listener. A null app listener still gets the log and tracking.
 */
package com.dortalor.android.sdk.core

import android.os.Handler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.google.ik_sdk.remote.DismissLog
import com.google.ik_sdk.remote.ShowAdFailLog
import com.google.ik_sdk.remote.ShowTimeoutLog
import com.google.ik_sdk.remote.ShownLog

/** An interstitial show's events for the app's listener, each tracked under the placement. */
class ShowInterstitialSdkAdListener(
    private val listener: IKShowAdListener?,
    private val controller: CoreController,
    private val screenId: String,
) : IKShowAdListener {
    override fun onAdsShowed() {
        controller.showLogD("showInterstitialAd", ShownLog(screenId))
        IKSdkTrackingHelper.trackingSdkShowAd("inter", "showed", screenId)
        listener?.onAdsShowed()
    }

    override fun onAdsDismiss() {
        controller.showLogD("showInterstitialAd", DismissLog(screenId))
        IKSdkTrackingHelper.trackingSdkShowAd("inter", "dismissed", screenId)
        listener?.onAdsDismiss()
    }

    override fun onAdsShowFail(error: IKAdError) {
        // The fail log is given the error as well as the screen id.
        controller.showLogD("showInterstitialAd", ShowAdFailLog(screenId, error))
        IKSdkTrackingHelper.trackingSdkShowAd("inter", "show_failed", screenId, "error_code" to error.code.toString())
        listener?.onAdsShowFail(error)
    }

    /**
     * The timeout is logged and forwarded but, unlike the other three events, not tracked.
     * InterstitialShowCallback below never calls it.
     */
    override fun onAdsShowTimeout() {
        controller.showLogD("showInterstitialAd", ShowTimeoutLog(screenId))
        listener?.onAdsShowTimeout()
    }
}

/** The network's events of an interstitial show, handed to its ShowInterstitialSdkAdListener on the handler's thread. */
class InterstitialShowCallback(
    private val handler: Handler,
    private val listener: ShowInterstitialSdkAdListener,
    @Suppress("UNUSED_PARAMETER") controller: CoreController,
) : IKSdkBaseListener() {
    /**
     * The network name, screen, script name, priority and adUUID are all dropped; the app's
     * listener only learns that the ad showed.
     */
    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
        handler.post { listener.onAdsShowed() }
    }

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        handler.post { listener.onAdsShowFail(error) }
    }

    override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        handler.post { listener.onAdsDismiss() }
    }
}

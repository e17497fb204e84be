/*
 * Forwards an app-open show's events to the app's listener. AppOpenSdkAdListener records a
 * tracking event for each one under scopeId. AppOpenShowListener turns the network-level callbacks
 * into the app-level ones and drops their extra arguments. FullScreenAdItem builds a log message
 * only when it is invoked.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper

/** An app-open show's events for the app's listener, each tracked under the placement. */
internal class AppOpenSdkAdListener(
    private val adListener: IKShowAdListener?,
    private val coreController: CoreController,
    private val scopeId: String,
) : IKShowAdListener {
    /**
     * The tracking event is recorded before the app's listener is called; with a null adListener,
     * only tracking happens.
     */
    override fun onAdsShowed() {
        IKSdkTrackingHelper.trackingSdkShowAd("open", "showed", scopeId)
        adListener?.onAdsShowed()
    }

    override fun onAdsDismiss() {
        IKSdkTrackingHelper.trackingSdkShowAd("open", "dismissed", scopeId)
        adListener?.onAdsDismiss()
    }

    /**
     * Of the three events, only a failure is logged, and its code is tracked as a string under
     * "error_code".
     */
    override fun onAdsShowFail(error: IKAdError) {
        coreController.showLogD("showAppOpenAd") { "screen=$scopeId onAdsShowFail $error" }
        IKSdkTrackingHelper.trackingSdkShowAd("open", "show_failed", scopeId, "error_code" to error.code.toString())
        adListener?.onAdsShowFail(error)
    }
}

/** The network's events of an app-open show, as the app's listener hears them. */
internal class AppOpenShowListener(private val adListener: IKShowAdListener) : IKSdkBaseListener() {
    /**
     * The network name, screen, script, priority and uuid are all dropped.
     */
    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) =
        adListener.onAdsShowed()

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) =
        adListener.onAdsShowFail(error)

    /**
     * Only showed, show failed and dismissed are forwarded; any other base callback keeps
     * IKSdkBaseListener's behaviour.
     */
    override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        adListener.onAdsDismiss()
}

/** "screen=... showAd start", built when logged. */
internal class FullScreenAdItem(private val screen: String) : () -> String {
    /**
     * The string is built at each call, not when the object is created.
     */
    override fun invoke() = "screen=$screen showAd start"
}

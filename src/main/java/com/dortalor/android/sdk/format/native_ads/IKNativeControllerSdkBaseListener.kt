/*
 * Passes base ad listener callbacks for native ads to the shared tracking listener held on
 * IKNativeController, and also sends clicks to an optional widget listener. Each event forwards
 * its network name, screen, script name and ad UUID unchanged. Show failures carry the error
 * instead of a UUID, and showed events add the priority.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener

class IKNativeControllerSdkBaseListener(
    private val adListener: IKSdkShowWidgetAdListener?
) : IKSdkBaseListener() {

    override fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // Only clicks reach the widget listener; a null listener is skipped but tracking still
        // runs.
        adListener?.onAdClick()
        IKNativeController.mTrackingListener.onAdClicked(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        IKNativeController.mTrackingListener.onAdDismissed(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        IKNativeController.mTrackingListener.onAdImpression(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        IKNativeController.mTrackingListener.onAdShowFailed(adNetworkName, screen, scriptName, error)
    }

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
        IKNativeController.mTrackingListener.onAdShowed(adNetworkName, screen, scriptName, priority, adUUID)
    }
}

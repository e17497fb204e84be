/*
 * Listeners override only the events they need, because every method has an empty body.
 * AppOpenFullScreenCallback feeds these methods from AdMob's callbacks, and
 * ShowAdsCustomAdsListener turns them into the app's rewarded events.
 */
package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Per-ad events that the mediation adapters report to a controller; each one is optional. */
abstract class IKSdkBaseListener {
    /**
     * priority is the loaded ad's show priority; onAdShowed is the only event that carries it.
     */
    open fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {}
    open fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {}
    open fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {}
    open fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {}
    open fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {}
    open fun onAdsRewarded(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {}
}

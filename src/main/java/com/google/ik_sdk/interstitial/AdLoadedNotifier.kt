package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

/**
 * Notifies the load listener associated with the given [adKey] that the ad has been loaded.
 *
 * Behavior:
 * - Looks up a weak reference to [com.dortalor.android.sdk.listener.pub.IKLoadAdListener] in
 *   [IKInterstitialAd.loadAdListener] by [adKey].
 * - If the referenced listener is still alive, invokes [com.dortalor.android.sdk.listener.pub.IKLoadAdListener.onAdLoaded].
 * - Removes the callback entry from the map.
 */
internal fun AdLoadedNotifier(interstitialAd: IKInterstitialAd, adKey: String) {
    // The listener is held weakly, so a collected listener gets no call, but its entry is still
    // removed below.
    interstitialAd.loadAdListener[adKey]?.get()?.onAdLoaded()
    // Removed after the call, so each key notifies at most once.
    interstitialAd.loadAdListener.remove(adKey)
}

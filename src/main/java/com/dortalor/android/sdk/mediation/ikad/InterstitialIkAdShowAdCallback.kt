/*
 * Maps the in-house full-screen callbacks onto IKSdkBaseListener, adding the adapter's network
 * name and the ready entry's uuid. Show, dismiss and show failure are also written to the debug
 * log through showLogD.
 */
package com.dortalor.android.sdk.mediation.ikad

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener

/** Relays one in-house interstitial's show events to the listener, tagged with the screen and "show__" plus the ad priority. */
class InterstitialIkAdShowAdCallback(
    private val interstitialAd: InterstitialIkAd,
    private val adsListener: IKSdkBaseListener,
    private val screen: String,
    private val adReady: IKSdkBaseLoadedAd<DortaLorInterstitialAd>,
) : DortaLorAdFullScreenCallback {
    /**
     * Recomputed on each read from adReady.adPriority; for example, priority 2 gives "show__2".
     */
    private val adId get() = "show__${adReady.adPriority}"

    override fun onAdShowed() {
        interstitialAd.showLogD("showAd onAdShowed")
        adsListener.onAdShowed(interstitialAd.adNetworkName, screen, adId, adReady.adPriority, adReady.uuid)
    }

    /**
     * The parameter adId shadows the property, so this.adId is used; the id the network passes in
     * is not forwarded.
     */
    override fun onAdImpression(adId: String) {
        adsListener.onAdImpression(interstitialAd.adNetworkName, screen, this.adId, adReady.uuid)
    }

    override fun onAdClicked() {
        adsListener.onAdClicked(interstitialAd.adNetworkName, screen, adId, adReady.uuid)
    }

    override fun onAdDismissed() {
        interstitialAd.showLogD("showAd onAdDismissed")
        adsListener.onAdDismissed(interstitialAd.adNetworkName, screen, adId, adReady.uuid)
        // The dismissal is reported first; then the callback is cleared from the loaded ad, if one
        // is present, so it stops receiving that ad's events.
        adReady.loadedAd?.setFullScreenAdCallback(null)
    }

    override fun onAdFailedToShow() {
        interstitialAd.showLogD("showAd onAdFailedToShow")
        adsListener.onAdShowFailed(interstitialAd.adNetworkName, screen, adId, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
    }
}

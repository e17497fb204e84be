/*
 * Forwards the full-screen events of one ready app-open ad to an IKSdkBaseListener. Each event is
 * tagged with the network name, the screen and an id built from the ad's priority. Shown,
 * dismissed and failed events also go to the debug log.
 */
package com.dortalor.android.sdk.mediation.ikad

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener

/** Relays one in-house app-open ad's show events to the listener, tagged with the screen and "show__" plus the ad priority. */
class OpenIkAdShowAdCallback(
    private val openAd: OpenIkAd,
    private val adsListener: IKSdkBaseListener,
    private val screen: String,
    private val adReady: IKSdkBaseLoadedAd<DortaLorOpenAd>,
) : DortaLorAdFullScreenCallback {
    /**
     * This is a getter, so it reads adReady.adPriority at each event; priority 3 gives "show__3".
     */
    private val adId get() = "show__${adReady.adPriority}"

    override fun onAdShowed() {
        openAd.showLogD("showAd onAdShowed")
        adsListener.onAdShowed(openAd.adNetworkName, screen, adId, adReady.adPriority, adReady.uuid)
    }

    /**
     * The id the network passes is ignored; this.adId names the property, not the parameter that
     * shadows it.
     */
    override fun onAdImpression(adId: String) {
        adsListener.onAdImpression(openAd.adNetworkName, screen, this.adId, adReady.uuid)
    }

    override fun onAdClicked() {
        adsListener.onAdClicked(openAd.adNetworkName, screen, adId, adReady.uuid)
    }

    override fun onAdDismissed() {
        openAd.showLogD("showAd onAdDismissed")
        adsListener.onAdDismissed(openAd.adNetworkName, screen, adId, adReady.uuid)
        // Once dismissed, the ad's callback is cleared, so this object hears nothing more from
        // that ad.
        adReady.loadedAd?.setFullScreenAdCallback(null)
    }

    override fun onAdFailedToShow() {
        openAd.showLogD("showAd onAdFailedToShow")
        adsListener.onAdShowFailed(openAd.adNetworkName, screen, adId, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
    }
}

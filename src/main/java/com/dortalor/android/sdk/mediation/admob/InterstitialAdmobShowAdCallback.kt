/*
 * Tracks the state of one shown AdMob interstitial and reports its full-screen events to
 * adsListener. Showing marks adReady as showing, and dismissal or a failure to show marks it for
 * removal. Dismissal also detaches the ad's full-screen callback and its paid listener. Every
 * event is logged through admob's debug log.
 */
package com.dortalor.android.sdk.mediation.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener

/**
 * Forwards one interstitial's full-screen events to the listener, each tagged with the screen and
 * an id built from the ad priority, e.g. priority 2 gives "show__2".
 */
class InterstitialAdmobShowAdCallback(
    private val admob: InterstitialAdmob,
    private val adsListener: IKSdkBaseListener,
    private val screen: String,
    private val adReady: IKSdkBaseLoadedAd<InterstitialAd>,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        admob.showLogD("showAdOnAdClicked")
        adsListener.onAdClicked(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            adUUID = adReady.uuid
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // Marked before the listener runs, so code that reacts to the dismissal already sees
        // isRemove set.
        adReady.isRemove = true

        admob.showLogD("showAdOnAdDismissedFullScreenContent")
        adsListener.onAdDismissed(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            adUUID = adReady.uuid
        )
        // Detaches both listeners once the ad closes, so the ad object no longer refers back to
        // this callback.
        adReady.loadedAd?.fullScreenContentCallback = null
        adReady.loadedAd?.onPaidEventListener = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // As on dismissal, the ad is marked first; the failure is then reported with the error and
        // no ad uuid.
        adReady.isRemove = true
        adsListener.onAdShowFailed(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            error = IKAdError(adError)
        )

        // Logged after the listener, unlike the other events.
        admob.showLogD("showAd onAdFailedToShowFullScreenContent error:${adError} ")
    }

    override fun onAdImpression() {
        admob.showLogD("showAdOnAdImpression")
        // Impressions are forwarded with the ad's uuid and change no state.
        adsListener.onAdImpression(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            adUUID = adReady.uuid
        )
    }

    override fun onAdShowedFullScreenContent() {
        // Set before onAdShowed, so listeners already see the ad as showing.
        adReady.isShowing = true
        admob.showLogD("showAdOnAdShowedFullScreenContent")
        // The priority goes into the script name and is also passed as its own argument.
        adsListener.onAdShowed(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            priority = adReady.adPriority,
            adUUID = adReady.uuid
        )
    }
}

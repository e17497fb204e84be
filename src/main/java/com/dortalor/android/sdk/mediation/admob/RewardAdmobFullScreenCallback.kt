/*
 * Relays the full-screen lifecycle events of one loaded rewarded ad to an SDK listener, tagging
 * each with the network name, the screen, a script name built as "show__" plus the ad's priority,
 * and (except on show failure) the ad's uuid. It also keeps the shared admob.adShowing flag in
 * step: true once content shows, false after dismissal or a failed show. On dismissal it unhooks
 * this callback and the paid-event listener from the rewarded ad.
 */
package com.dortalor.android.sdk.mediation.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener

/**
 * One instance is bound to a single screen and a single loaded ad, so every event carries that
 * pair.
 */
class RewardAdmobFullScreenCallback(
    private val admob: RewardAdmob,
    private val adsListener: IKSdkBaseListener,
    private val screen: String,
    private val adReady: IKSdkBaseLoadedAd<RewardedAd>,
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
        // The flag is cleared before the listener runs, so anything the listener starts already
        // sees no ad showing.
        admob.adShowing = false

        admob.showLogD("showAdOnAdDismissedFullScreenContent")
        adsListener.onAdDismissed(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            adUUID = adReady.uuid
        )
        // loadedAd is nullable, so both detaches are skipped when no ad object is held.
        adReady.loadedAd?.fullScreenContentCallback = null
        adReady.loadedAd?.onPaidEventListener = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        admob.adShowing = false
        // This event carries the wrapped AdError instead of a uuid, and the ad's callbacks stay
        // attached here.
        adsListener.onAdShowFailed(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            error = IKAdError(adError)
        )

        admob.showLogD("showAd onAdFailedToShowFullScreenContent error:${adError} ")
    }

    override fun onAdImpression() {
        admob.showLogD("showAdOnAdImpression")
        adsListener.onAdImpression(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            adUUID = adReady.uuid
        )
    }

    override fun onAdShowedFullScreenContent() {
        admob.adShowing = true
        admob.showLogD("showAdOnAdShowedFullScreenContent")
        // Only the showed event also passes the priority on its own, next to the script name built
        // from it.
        adsListener.onAdShowed(
            adNetworkName = admob.adNetworkName,
            screen = screen,
            scriptName = "show__${adReady.adPriority}",
            priority = adReady.adPriority,
            adUUID = adReady.uuid
        )
    }
}

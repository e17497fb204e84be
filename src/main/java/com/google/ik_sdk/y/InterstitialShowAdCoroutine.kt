/*
 * Shows a ready interstitial ad over the given activity, or reports a show failure to the base
 * listener. invoke fetches a ready entry. If the entry has a loaded ad, invoke attaches a show
 * callback built from the ad, listener, placement and entry, then shows the ad. Otherwise it calls
 * onAdShowFailed.
 */
package com.google.ik_sdk.y

import android.app.Activity
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.ikad.InterstitialIkAd
import com.dortalor.android.sdk.mediation.ikad.InterstitialIkAdShowAdCallback

internal class InterstitialShowAdCoroutine(
    private val interstitialAd: InterstitialIkAd,
    private val listener: IKSdkBaseListener,
    private val placement: String,
    private val adTag: String,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        // A null entry and an entry with no loaded ad both take the failure branch below.
        val ad = interstitialAd.getReadyAd(8)
        // A null loadedAd reports failure with network name, placement and tag.
        if (ad?.loadedAd == null) {
            interstitialAd.showLogD("not valid Ad")
            listener.onAdShowFailed(interstitialAd.adNetworkName, placement, adTag, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        } else {
            interstitialAd.showLogD("showAd start show")
            // The callback is set before show so that it is in place for events raised once the ad
            // is displayed.
            ad.loadedAd?.setFullScreenAdCallback(InterstitialIkAdShowAdCallback(interstitialAd, listener, placement, ad))
            // If loadedAd reads null at this point, show is skipped and no failure is reported.
            ad.loadedAd?.show(activity)
        }
    }
}

/*
 * Marks the interstitial as showing before asking TormeraAds to display it with a callback bound
 * to the ad, listener and id, then logs.
 */
package com.google.ik_sdk.init

import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.tormera.InterstitialTormeRa

import io.tormera.sdk.TormeraAds

suspend fun ShowAdCoroutine(
    gap: InterstitialTormeRa,
    activity: android.app.Activity,
    baseListener: IKSdkBaseListener?,
    adId: String
) {
    gap.adShowing = true
    TormeraAds.showInterstitial(activity, InterstitialTormeRaShowAdCallback(gap, baseListener, adId))
    gap.showLogD("showAd start show")
}

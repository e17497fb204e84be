/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (see GoogleMobileAds.kt): a request for
 * an ad unit loads a plain full-screen ad; show() reports shown, impression, and dismissed when
 * the activity it was shown over comes back to the front (the ad is closed at once here).
 */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", adUnitId)
    private var shown = false

    fun show(activity: Activity) {
        AdsStandIn.showFullScreen(activity, { shown }, { shown = true }, fullScreenContentCallback, { onPaidEventListener })
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            AdsStandIn.post {
                if (adUnitId.isBlank()) loadCallback.onAdFailedToLoad(AdsStandIn.noFill(adUnitId))
                else loadCallback.onAdLoaded(InterstitialAd(adUnitId))
            }
        }
    }
}

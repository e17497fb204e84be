/* Stand-in for the Google Mobile Ads SDK's Ad Manager classes (see GoogleMobileAds.kt). */
package com.google.android.gms.ads.admanager

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdManagerAdRequest private constructor(keywords: Set<String>) : AdRequest(keywords) {
    class Builder : AdRequest.Builder() {
        override fun build() = AdManagerAdRequest(words)
    }
}

class AdManagerAdView(context: Context, attrs: AttributeSet? = null) : BaseAdView(context, attrs)

abstract class AdManagerInterstitialAdLoadCallback : AdLoadCallback<AdManagerInterstitialAd>()

/** Ad Manager's interstitial: the stand-in's plain interstitial, loaded and shown the same way. */
class AdManagerInterstitialAd private constructor(private val ad: InterstitialAd) {
    /**
     * Unlike the SDK, where this class extends InterstitialAd, this stub wraps one and forwards
     * these members to it, so it cannot go where an InterstitialAd is expected.
     */
    val adUnitId: String get() = ad.adUnitId
    val responseInfo get() = ad.responseInfo
    var fullScreenContentCallback by ad::fullScreenContentCallback
    var onPaidEventListener by ad::onPaidEventListener

    fun show(activity: Activity) = ad.show(activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdManagerAdRequest, loadCallback: AdManagerInterstitialAdLoadCallback) =
            InterstitialAd.load(context, adUnitId, request, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = loadCallback.onAdLoaded(AdManagerInterstitialAd(ad))

                override fun onAdFailedToLoad(adError: LoadAdError) = loadCallback.onAdFailedToLoad(adError)
            })
    }
}

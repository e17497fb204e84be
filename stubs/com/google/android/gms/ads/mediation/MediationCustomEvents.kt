/*
 * Stand-in for the Google Mobile Ads SDK's custom-event API (see GoogleMobileAds.kt): the adapter
 * that Google's mediation loads by class name for an ad source, what it hands the adapter for a
 * banner or an interstitial, and the callbacks the adapter answers with. The stand-in's own
 * requests fill by themselves and load no adapter.
 */
package com.google.android.gms.ads.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize

abstract class Adapter {
    abstract fun loadBannerAd(
        configuration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd?, MediationBannerAdCallback?>,
    )

    abstract fun loadInterstitialAd(
        configuration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd?, MediationInterstitialAdCallback?>,
    )
}

class MediationBannerAdConfiguration(val context: Context, serverParameters: Bundle, val adSize: AdSize) :
    MediationAdConfiguration(serverParameters)

class MediationInterstitialAdConfiguration(val context: Context, serverParameters: Bundle) :
    MediationAdConfiguration(serverParameters)

interface MediationAdLoadCallback<A, C> {
    fun onSuccess(ad: A): C
    fun onFailure(error: AdError)
}

interface MediationBannerAd {
    val view: View
}

interface MediationInterstitialAd {
    fun showAd(context: Context)
}

interface MediationBannerAdCallback {
    fun reportAdImpression()
}

interface MediationInterstitialAdCallback {
    fun onAdOpened()
    fun reportAdImpression()
    fun onAdClosed()
}

/*
 * Serves one AdMob interstitial request from APS. loadAd asks for a bid with a 0 x 0 size and
 * fetches the response into a DTBAdInterstitial. Success is reported to AdMob once the
 * interstitial loads. The callback that AdMob returns then carries the impression and close
 * events, and showAd uses both that callback and the interstitial.
 */
package com.dortalor.android.sdk.mediation.admob.custom.aps

import android.content.Context
import android.view.View
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.device.ads.DTBAdInterstitial
import com.amazon.device.ads.DTBAdListener
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration

/** One APS interstitial for AdMob: bids for the slot (full screen), and shows the ad when AdMob asks. */
class APSInterstitialCustomEventLoader(
    private val configuration: MediationInterstitialAdConfiguration,
    private val callback: MediationAdLoadCallback<MediationInterstitialAd?, MediationInterstitialAdCallback?>?,
) : MediationInterstitialAd {
    private var interstitial: DTBAdInterstitial? = null
    private var interstitialCallback: MediationInterstitialAdCallback? = null

    fun loadAd(metricsBuilder: ApsMetricsPerfEventModelBuilder, requestId: String) {
        // A missing slot or no bid fails callback inside requestBid, and no interstitial is
        // created.
        APSAdMobUtil.requestBid(configuration, callback, requestId, 0, 0) { response ->
            interstitial = DTBAdInterstitial(configuration.context, object : DTBAdListener {
                override fun onAdLoaded(view: View) {
                    // Stored so that later impression, close and open events reach AdMob; any
                    // events before this point are dropped.
                    interstitialCallback = callback?.onSuccess(this@APSInterstitialCustomEventLoader)
                }

                override fun onImpressionFired(view: View) {
                    interstitialCallback?.reportAdImpression()
                }

                override fun onAdClosed(view: View) {
                    interstitialCallback?.onAdClosed()
                }
            }).also { it.fetchAd(response) }
        }
    }

    override fun showAd(context: Context) {
        // AdMob is told the ad opened before the APS interstitial is asked to show.
        interstitialCallback?.onAdOpened()
        interstitial?.show()
    }
}

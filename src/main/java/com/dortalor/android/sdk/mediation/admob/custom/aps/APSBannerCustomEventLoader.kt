/*
 * Serves one AdMob banner request from APS. loadAd asks for a bid at the configuration's banner
 * size and fetches the winning response into a DTBAdView. Success is reported to AdMob once that
 * view loads.
 */
package com.dortalor.android.sdk.mediation.admob.custom.aps

import android.view.View
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.device.ads.DTBAdListener
import com.amazon.device.ads.DTBAdView
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

/** One APS banner for AdMob: bids for the slot at the banner's size and hands AdMob the ad's view. */
class APSBannerCustomEventLoader(
    private val configuration: MediationBannerAdConfiguration,
    private val callback: MediationAdLoadCallback<MediationBannerAd?, MediationBannerAdCallback?>?,
) : MediationBannerAd {
    private var adView: DTBAdView? = null
    private var bannerCallback: MediationBannerAdCallback? = null

    /**
     * Until a bid has built the APS view, AdMob gets a new empty View on each read.
     */
    override val view: View get() = adView ?: View(configuration.context)

    fun loadAd(metricsBuilder: ApsMetricsPerfEventModelBuilder, requestId: String) {
        // The width and height come from AdMob's banner size; a missing slot or no bid fails
        // callback inside requestBid.
        APSAdMobUtil.requestBid(configuration, callback, requestId, configuration.adSize.width, configuration.adSize.height) { response ->
            adView = DTBAdView(configuration.context, object : DTBAdListener {
                override fun onAdLoaded(view: View) {
                    // The callback that AdMob returns is kept, so impressions fired before this
                    // point are not reported.
                    bannerCallback = callback?.onSuccess(this@APSBannerCustomEventLoader)
                }

                override fun onImpressionFired(view: View) {
                    bannerCallback?.reportAdImpression()
                }
            }).also { it.fetchAd(response) }
        }
    }
}

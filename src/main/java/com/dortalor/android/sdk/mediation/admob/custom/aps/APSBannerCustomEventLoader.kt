package com.dortalor.android.sdk.mediation.admob.custom.aps

import android.view.View
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdListener
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdView
import com.dortalor.android.sdk.mediation.custom.utils.IKCustomParamParser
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

    override val view: View get() = adView ?: View(configuration.context)

    fun loadAd(metricsBuilder: ApsMetricsPerfEventModelBuilder, requestId: String) {
        val slot = IKCustomParamParser.getUnitId(configuration)
        if (slot == null) {
            callback?.onFailure(APSAdMobUtil.noSlot())
            return
        }
        val request = DTBAdRequest()
        request.setSizes(DTBAdSize(configuration.adSize.width, configuration.adSize.height, slot))
        request.loadAd(object : DTBAdCallback {
            override fun onSuccess(response: DTBAdResponse) {
                adView = DTBAdView(configuration.context, object : DTBAdListener {
                    override fun onAdLoaded(view: View) {
                        bannerCallback = callback?.onSuccess(this@APSBannerCustomEventLoader)
                    }

                    override fun onImpressionFired(view: View) {
                        bannerCallback?.reportAdImpression()
                    }
                }).also { it.fetchAd(response) }
            }

            override fun onFailure(error: AdError) {
                callback?.onFailure(APSAdMobUtil.noBid("$requestId: ${error.code} ${error.message}"))
            }
        })
    }
}

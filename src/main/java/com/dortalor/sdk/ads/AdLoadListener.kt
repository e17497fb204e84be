/*
 * Listens to an HTML ad unit during a full-screen load. On success it builds a FullScreenAd from
 * the ad view and the state's format, type and trackers, adds it to the state's ads and signals
 * the callback. A failure only records the error on the shared state, and impression, click, open
 * and close do nothing.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError

/**
 * Listener load quảng cáo. Dùng onAdFailedToLoad(error), onAdImpression(adId), onAdLoaded(), onAdClicked(), onAdOpened(), onAdClosed().
 */
internal class AdLoadListener(
    private val state: FullScreenAd2,
    private val response: DortaLorAdResponse,
    private val adView: HtmlAdUnit,
    callback: ContinuationAdCallback
) : DortaLorAdListener {
    /**
     * Holds the ContinuationAdCallback through the AdLoadCallback2 interface.
     */
    private val callback: AdLoadCallback2 = callback

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        state.lastError = error
    }
    override fun onAdImpression(adId: String) { }
    override fun onAdLoaded() {
        // The response is applied first, so the format, ad type and trackers read below come from
        // this response.
        state.applyResponse(response)
        val fullScreenAd = FullScreenAd(
            webAdView = adView,
            adsFormat = state.format,
            vastModel = null,
            networkName = adView.networkName,
            adsType = state.adType,
            adRevenue = adView.revenue,
            impressionTracker = state.impressionTrackers,
            clickTracker = state.clickTrackers)
        // Null when the response has no data.
        fullScreenAd.contentUrl = response.data?.id
        state.ads.add(fullScreenAd)
        // Signals only after the ad is in the list, so the resumed caller can find it.
        callback.onAdLoaded()
    }
    override fun onAdClicked() { }
    override fun onAdOpened() { }
    override fun onAdClosed() { }
}

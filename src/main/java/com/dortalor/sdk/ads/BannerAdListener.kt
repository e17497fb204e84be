/*
 * Bridges an HTML banner's events to a suspended banner load on AdLoader2. Success queues the view
 * in pendingAds and resumes with true, and failure stores the error and resumes with false.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation

/** Listener cho quảng cáo banner. */
internal class BannerAdListener(
    private val loader: AdLoader2,
    private val continuation: Continuation<Any?>,
    private val adView: HtmlAdUnit
) : DortaLorAdListener {
    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        ContinuationResumer.resumeIfActive(false, continuation)
    }
    /**
     * Records the reported id as the loader's adPlacement.
     */
    override fun onAdImpression(adId: String) { loader.adPlacement = adId }
    override fun onAdLoaded() {
        // Queued before resuming, so the caller sees the view.
        loader.pendingAds.add(adView)
        ContinuationResumer.resumeIfActive(true, continuation)
    }
    override fun onAdClicked() { }
    override fun onAdOpened() { }
    override fun onAdClosed() { }
}

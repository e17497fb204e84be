/*
 * Bridges an AdWebView's listener events to a suspended loader. A failed load stores the error on
 * the loader and resumes the continuation with false. A successful load copies the view's network
 * name and revenue onto the loader, adds a FullScreenAdItem to its ads list, and resumes with
 * true.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation

internal class AdLoadCallback(
    private val loader: FullScreenAd2,
    private val continuation: Continuation<Any?>,
    private val webView: AdWebView
) : DortaLorAdListener {

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        ResumeUtils.resumeIfActive(false, continuation)
    }

    /**
     * Impressions, clicks and open or close events are not reported through this callback; only
     * the load outcome is.
     */
    override fun onAdImpression(adId: String) {}

    override fun onAdLoaded() {
        loader.network = webView.networkName
        loader.price = webView.revenue
        val item = FullScreenAdItem(
            webAdView = webView,
            adsFormat = loader.format,
            vastModel = null,
            networkName = webView.networkName,
            adsType = loader.adType,
            adRevenue = webView.revenue
        )
        loader.ads.add(item)
        ResumeUtils.resumeIfActive(true, continuation)
    }

    override fun onAdClicked() {}
    override fun onAdClosed() {}
    override fun onAdOpened() {}
}

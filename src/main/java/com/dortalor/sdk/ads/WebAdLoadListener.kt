/*
 * Resumes one pending web ad request. On load it adds the web view to the loader's loadedAds and
 * resumes with true. On failure it stores the error and resumes with false.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class WebAdLoadListener(
    private val owner: AdRequestState,
    private val webView: AdWebView
) : DortaLorAdListener {
    override fun onAdFailedToLoad(error: DortaLorAdError) {
        owner.loader.loadError = error
        ResumeUtils.resumeIfActive(false, owner.continuation)
    }

    override fun onAdImpression(adId: String) {

    }

    override fun onAdLoaded() {
        // The ad is added before resuming, so the resumed code can see it.
        owner.loader.loadedAds.add(webView)
        ResumeUtils.resumeIfActive(true, owner.continuation)
    }

    override fun onAdClicked() {

    }

    override fun onAdClosed() {

    }

    override fun onAdOpened() {

    }
}

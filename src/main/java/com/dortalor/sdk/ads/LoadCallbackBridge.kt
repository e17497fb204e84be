/*
 * Turns an ad response into an HTML ad load. An unusable response records an error on the loader
 * and resumes the waiting coroutine with false, while a usable one hands the continuation on to
 * the HTML unit's listener.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation

class LoadCallbackBridge(
    private val loader: AdLoader2,
    private val continuation: Continuation<Any?>,
) : DortaLorAdLoadCallback<DortaLorAdResponse> {

    override fun onAdLoaded(ad: DortaLorAdResponse) {
        var adm: String? = ad.data?.content
        val empty = adm?.let { it.length == 0 }
        // Null and empty content both count as invalid: for content "" empty is true, and for null
        // content empty is null, so the first test catches it.
        if (ad.data?.content == null || empty == true) {
            loader.lastError = DortaLorAdError.AD_RESPONSE_INVALID
            ResumeUtils.resumeIfActive(false, continuation)
        } else {
            // Valid content does not resume here. The continuation goes to BannerAdListener for
            // the HTML unit's result.
            val adUnit = HtmlAdUnit(loader.context, null)
            // The listener is attached before setHtml, so any result the unit reports while
            // loading this HTML reaches it.
            adUnit.adListener = BannerAdListener(loader, continuation, adUnit)
            loader.adPlacement = SafeStrings.safe(ad.data?.id)
            adUnit.adId = SafeStrings.safe(ad.data?.id)
            adUnit.revenue = SafeStrings.safeDouble(ad.data?.price)
            adUnit.networkName = SafeStrings.safe(ad.data?.network)
            adUnit.setHtml(SafeStrings.safe(ad.data?.content))
        }
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        ResumeUtils.resumeIfActive(false, continuation)
    }
}

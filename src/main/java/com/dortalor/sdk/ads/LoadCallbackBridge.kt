package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation

class LoadCallbackBridge(
    private val loader: AdLoader2,
    private val continuation: Continuation<Any?>,
) : DortaLorAdLoadCallback<DortaLorAdResponse> {

    /**
     * Any other response type makes this cast throw.
     */
    override fun onAdLoaded(ad: DortaLorAdResponse) {
        val response = ad
        var adm: String? = response.data?.content
        val empty = adm?.let { it.length == 0 }
        // Null or empty creative content counts as an invalid response and resumes with false.
        if (response.data?.content == null || empty == true) {
            loader.lastError = DortaLorAdError.AD_RESPONSE_INVALID
            ResumeUtils.resumeIfActive(false, continuation)
        } else {
            // Valid content does not resume here. The continuation goes to BannerAdListener for
            // the HTML unit's result.
            val adUnit = HtmlAdUnit(loader.context, null)
            adUnit.adListener = BannerAdListener(loader, continuation, adUnit)
            loader.adPlacement = SafeStrings.safe(response.data?.id)
            adUnit.adId = SafeStrings.safe(response.data?.id)
            adUnit.revenue = SafeStrings.safeDouble(response.data?.price)
            adUnit.networkName = SafeStrings.safe(response.data?.network)
            // Called last, after the listener, id, revenue and network are set on the unit.
            adUnit.setHtml(SafeStrings.safe(response.data?.content))
        }
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        ResumeUtils.resumeIfActive(false, continuation)
    }
}

/*
 * Turns a remote ad response into a loaded full-screen ad and resumes the suspended load with true
 * or false. A request failure, missing data or null or empty content records the error on the
 * shared state and resumes with false. Video responses go to a VastPlayer, whose VastAdState
 * listener reports back through AdLoadResultListener. Every other format is rendered in an
 * HtmlAdUnit, whose AdLoadListener adds the ad and resumes through ContinuationAdCallback.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import kotlin.coroutines.Continuation

class AdResponseCallback(
    private val context: Context,
    private val state: FullScreenAd2,
    private val continuation: Continuation<Any?>
) : DortaLorAdLoadCallback<DortaLorAdResponse> {

    override fun onAdLoaded(ads: DortaLorAdResponse) {
        val content = ads.data?.content
        if (ads.data == null || content.isNullOrEmpty()) {
            state.lastError = DortaLorAdError.AD_RESPONSE_INVALID
            ContinuationResumer.resumeIfActive(false, continuation)
            return
        }
        // Anything that is not VIDEO, including a null format, takes the HTML path.
        val isVideo = ads.data?.format == DortaLorAdFormat.VIDEO.value
        if (isVideo) {
            AnalyticsLogger.logVastEvent(context, "request", ads.data?.network, "load")
            VastPlayer(
                context = context,
                listener = VastAdState(
                    state = state,
                    context = context,
                    ads = ads,
                    continuation = AdLoadResultListener(state, continuation),
                )
            ).apply {
                loadVideoWithData(SafeStrings.safe(ads.data?.content))
            }
        } else {
            val adLoadCallback = ContinuationAdCallback(state, continuation)
            // Applied before the view is built, because setHtml below renders state.content rather
            // than the response field.
            state.applyResponse(ads)
            val adView = HtmlAdUnit(context, null)
            // The listener and the id, revenue and network fields are set before setHtml starts
            // loading.
            adView.adListener = AdLoadListener(state, ads, adView, adLoadCallback)
            adView.adId = SafeStrings.safe(ads.data?.id)
            adView.revenue = SafeStrings.safeDouble(ads.data?.price)
            adView.networkName = SafeStrings.safe(ads.data?.network)
            adView.setHtml(SafeStrings.safe(state.content))
        }
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        state.lastError = error
        ContinuationResumer.resumeIfActive(false, continuation)
    }
}

/*
 * Stand-in for APS's bid request and ad views (see AdRegistration.kt): a bid request for a slot
 * fills with a plain ad made from the request, a blank slot gets no bid; the banner view shows the
 * plain ad, the interstitial reports itself opened and closed when shown (APS's ad service is not rebuilt).
 */
package com.amazon.device.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView

class DTBAdSize(val width: Int, val height: Int, val slotUUID: String)

class DTBAdResponse(val size: DTBAdSize)

class AdError(val code: ErrorCode, val message: String) {
    enum class ErrorCode { NO_FILL }
}

interface DTBAdCallback {
    fun onSuccess(response: DTBAdResponse)
    fun onFailure(error: AdError)
}

class DTBAdRequest {
    private var size: DTBAdSize? = null

    fun setSizes(size: DTBAdSize) {
        this.size = size
    }

    fun loadAd(callback: DTBAdCallback) {
        val requested = size
        Handler(Looper.getMainLooper()).post {
            if (requested == null || requested.slotUUID.isBlank()) callback.onFailure(AdError(AdError.ErrorCode.NO_FILL, "no bid"))
            else callback.onSuccess(DTBAdResponse(requested))
        }
    }
}

interface DTBAdListener {
    fun onAdLoaded(view: android.view.View)
    fun onImpressionFired(view: android.view.View)
    fun onAdClosed(view: android.view.View) {}
}

class DTBAdView(context: Context, private val listener: DTBAdListener) : FrameLayout(context) {
    fun fetchAd(response: DTBAdResponse) {
        removeAllViews()
        addView(TextView(context).apply { text = "Ad: ${response.size.slotUUID}" })
        listener.onAdLoaded(this)
    }
}

class DTBAdInterstitial(private val context: Context, private val listener: DTBAdListener) {
    private var response: DTBAdResponse? = null

    fun fetchAd(response: DTBAdResponse) {
        this.response = response
        listener.onAdLoaded(TextView(context))
    }

    fun show() {
        val shown = TextView(context).apply { text = "Ad: ${response?.size?.slotUUID}" }
        listener.onImpressionFired(shown)
        Handler(Looper.getMainLooper()).post { listener.onAdClosed(shown) }
    }
}

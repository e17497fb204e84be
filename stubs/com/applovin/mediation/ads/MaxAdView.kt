/* Stand-in for the AppLovin MAX SDK's banner / MREC view: see com/applovin/sdk/AppLovinSdk.kt. */
package com.applovin.mediation.ads

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.StandInMaxAd
import com.applovin.mediation.StandInMaxError
import com.applovin.sdk.AppLovinSdk

/** A unit's banner or MREC: a load fills it with a plain ad (an empty unit gets no fill); it is displayed once on screen. */
class MaxAdView(val adUnitId: String, val format: MaxAdFormat, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxAd? = null
    private var displayed = false

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() = AppLovinSdk.post {
        if (adUnitId.isBlank()) {
            listener?.onAdLoadFailed(adUnitId, StandInMaxError(204, "No fill"))
            return@post
        }
        val loaded = StandInMaxAd(adUnitId)
        ad = loaded
        removeAllViews()
        addView(TextView(context).apply { text = "Ad: $adUnitId" })
        listener?.onAdLoaded(loaded)
        if (isAttachedToWindow) display()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        display()
    }

    private fun display() {
        val shown = ad ?: return
        if (displayed) return
        displayed = true
        listener?.onAdDisplayed(shown)
        revenueListener?.onAdRevenuePaid(shown)
    }

    fun destroy() {
        removeAllViews()
        ad = null
        listener = null
        revenueListener = null
    }
}

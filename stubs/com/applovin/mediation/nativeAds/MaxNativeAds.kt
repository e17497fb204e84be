/* Stand-in for the AppLovin MAX SDK's native ads: see com/applovin/sdk/AppLovinSdk.kt. */
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.StandInMaxAd
import com.applovin.mediation.StandInMaxError
import com.applovin.sdk.AppLovinSdk

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
}

/** Loads a unit's native ad (an empty unit gets no fill) and renders it into a bound view. */
class MaxNativeAdLoader(private val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() = AppLovinSdk.post {
        if (adUnitId.isBlank()) listener?.onNativeAdLoadFailed(adUnitId, StandInMaxError(204, "No fill"))
        else listener?.onNativeAdLoaded(null, StandInMaxAd(adUnitId))
    }

    /** Fills the bound title, body and call-to-action views with the ad's texts; a tap on the button is a click. */
    fun render(view: MaxNativeAdView, ad: MaxAd?): Boolean {
        ad ?: return false
        view.titleTextView?.text = "Ad: ${ad.adUnitId}"
        view.bodyTextView?.text = ad.networkName
        view.callToActionButton?.text = "Open"
        view.callToActionButton?.setOnClickListener { listener?.onNativeAdClicked(ad) }
        revenueListener?.onAdRevenuePaid(ad)
        return true
    }

    /** Ends the loader, or only the given ad's life. */
    fun destroy(ad: MaxAd? = null) {
        if (ad != null) return
        listener = null
        revenueListener = null
    }
}

class MaxNativeAdViewBinder private constructor(
    val mainView: View, val titleTextViewId: Int, val bodyTextViewId: Int, val callToActionButtonId: Int,
) {
    class Builder(private val mainView: View) {
        private var title = 0
        private var body = 0
        private var callToAction = 0
        fun setTitleTextViewId(id: Int) = apply { title = id }
        fun setBodyTextViewId(id: Int) = apply { body = id }
        fun setIconImageViewId(id: Int) = this
        fun setMediaContentViewGroupId(id: Int) = this
        fun setCallToActionButtonId(id: Int) = apply { callToAction = id }
        fun build() = MaxNativeAdViewBinder(mainView, title, body, callToAction)
    }
}

/** The binder's main view, its bound views looked up by their ids. */
class MaxNativeAdView(binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {
    init {
        (binder.mainView.parent as? ViewGroup)?.removeView(binder.mainView)
        addView(binder.mainView)
    }

    val titleTextView: TextView? = binder.mainView.findViewById(binder.titleTextViewId)
    val bodyTextView: TextView? = binder.mainView.findViewById(binder.bodyTextViewId)
    val callToActionButton: Button? = binder.mainView.findViewById(binder.callToActionButtonId)
}

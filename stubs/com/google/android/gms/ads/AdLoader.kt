/* Stand-in for the Google Mobile Ads SDK's AdLoader (see GoogleMobileAds.kt). */
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.PlainNativeAd

class AdLoader private constructor(
    private val unitId: String,
    private val onNative: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?
) {
    var isLoading = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        AdsStandIn.post {
            isLoading = false
            if (unitId.isBlank()) {
                listener?.onAdFailedToLoad(AdsStandIn.noFill(unitId))
                return@post
            }
            onNative?.onNativeAdLoaded(PlainNativeAd(unitId, listener))
            listener?.onAdLoaded()
        }
    }

    class Builder(private val context: Context, private val unitId: String) {
        private var onNative: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener) = apply { onNative = onNativeAdLoaded }
        fun withAdListener(adListener: AdListener) = apply { listener = adListener }
        /**
         * The options are ignored in this stub, unlike the SDK, which applies them to the native
         * ads this loader fills.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(unitId, onNative, listener)
    }
}

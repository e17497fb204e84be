/*
 * Stand-in for the Google Mobile Ads SDK's native ads (com.google.android.gms.ads.nativead, not
 * served by any reachable registry): AdLoader fills a request for an ad unit with a plain native
 * ad whose texts come from the request; NativeAdView registers the asset views and reports the
 * impression (then its paid event) once the ad is set, and a click on any asset view.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val price: String?
    abstract val store: String?
    abstract val starRating: Double?
    abstract val advertiser: String?
    abstract val mediaContent: MediaContent?
    abstract val responseInfo: ResponseInfo?
    abstract var onPaidEventListener: OnPaidEventListener?
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
        abstract val uri: Uri?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class MediaContent(val videoController: VideoController, val aspectRatio: Float)

class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {
    class Builder {
        private var video: VideoOptions? = null
        fun setVideoOptions(videoOptions: VideoOptions) = apply { video = videoOptions }
        /**
         * The ratio is stored but build() drops it, unlike the SDK, which asks for media of that
         * shape.
         */
        fun setMediaAspectRatio(ratio: Int) = apply { mediaAspectRatio = ratio }
        private var mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_ANY
        fun build() = NativeAdOptions(video)
    }

    companion object {
        const val NATIVE_MEDIA_ASPECT_RATIO_ANY = 1
        const val NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3
    }
}

/**
 * This view draws nothing, unlike the SDK's MediaView, which shows the ad's main image or video.
 */
class MediaView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** The plain ad made from a request for unitId. */
internal class PlainNativeAd(unitId: String, internal val adListener: AdListener?) : NativeAd() {
    override val headline = "Ad $unitId"
    override val body = "A plain ad for $unitId"
    override val callToAction = "Open"
    override val icon: Image = object : Image() {
        override val drawable: Drawable = ColorDrawable(Color.rgb(0x1E, 0x88, 0xE5))
        override val uri: Uri? = null
    }
    override val price: String? = null
    override val store: String? = null
    override val starRating: Double? = null
    override val advertiser: String? = null
    override val mediaContent = MediaContent(VideoController(), 1.91f)
    override val responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", unitId)
    override var onPaidEventListener: OnPaidEventListener? = null
    var destroyed = false
        private set

    override fun destroy() { destroyed = true }
}

class NativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null
    var starRatingView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null
    var clickConfirmingView: View? = null
    private var ad: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
        val listener = (nativeAd as? PlainNativeAd)?.adListener
        listOfNotNull(headlineView, bodyView, callToActionView, iconView, mediaView)
            .forEach { it.setOnClickListener { listener?.onAdClicked() } }
        // The impression comes one main-looper message after the ad is set, whether or not the
        // view is shown, unlike the SDK, which waits until the ad is displayed.
        post {
            listener?.onAdImpression()
            nativeAd.onPaidEventListener?.onPaidEvent(com.google.android.gms.ads.AdsStandIn.paidValue())
        }
    }

    fun destroy() { ad = null }
}

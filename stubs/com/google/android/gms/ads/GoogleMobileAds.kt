/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
 * reachable registry serves: only the members the SDK's AdMob / GAM adapters call. Requests are
 * answered on the main looper: a request for an ad unit fills with a plain ad made from the
 * request, an empty unit gets no fill (code 3). Ads report show, impression, paid event, click
 * and dismiss the way the real SDK orders them.
 */
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

internal object AdsStandIn {
    private val main = Handler(Looper.getMainLooper())
    fun post(block: () -> Unit) { main.post(block) }
    fun noFill(unit: String?) = LoadAdError(3, "No fill for ad unit '${unit.orEmpty()}'.", "com.google.android.gms.ads")

    /** What one impression earns: the micros the setting gma.paid.micros gives (default 1000), in USD, estimated (1). */
    fun paidValue() = AdValue(1, "USD", System.getProperty("gma.paid.micros", "1000").toLong())

    /**
     * A full-screen ad's show: once only, over a live activity; watched to the end at once, and
     * closed by the next message of the main looper.
     */
    fun showFullScreen(
        activity: android.app.Activity, shown: () -> Boolean, markShown: () -> Unit,
        callback: FullScreenContentCallback?, paid: () -> OnPaidEventListener?, onWatched: () -> Unit = {},
    ) = post {
        if (shown() || activity.isFinishing) {
            callback?.onAdFailedToShowFullScreenContent(
                AdError(0, "The ad has already been shown or the activity is gone.", "com.google.android.gms.ads")
            )
            return@post
        }
        markShown()
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
        paid()?.onPaidEvent(paidValue())
        onWatched()
        post { callback?.onAdDismissedFullScreenContent() }
    }
}

open class AdRequest protected constructor(val keywords: Set<String>) {
    open class Builder {
        protected val words = LinkedHashSet<String>()
        fun addKeyword(keyword: String) = apply { words.add(keyword) }
        /** Extras for a mediation adapter (collapsible banners): a plain ad is the same with them. */
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: android.os.Bundle) = this
        open fun build() = AdRequest(words)
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    val responseInfo: ResponseInfo? = null
}

class ResponseInfo(val mediationAdapterClassName: String?, val responseId: String?)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: com.google.android.gms.ads.rewarded.RewardItem)
}

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var muted = true
        fun setStartMuted(startMuted: Boolean) = apply { muted = startMuted }
        fun build() = VideoOptions(muted)
    }
}

/** The plain ads carry no video. */
class VideoController {
    fun hasVideoContent() = false
    fun mute(muted: Boolean) {}
}

class AdSize(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context) = (width * context.resources.displayMetrics.density).toInt()
    fun getHeightInPixels(context: Context) = (height * context.resources.displayMetrics.density).toInt()

    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
        const val FULL_WIDTH = -1
        @JvmStatic fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
        @JvmStatic fun getCurrentOrientationInlineAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 250)
        @JvmStatic fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)
    }
}

/** A banner: loading fills it with a plain text view made from the request. */
open class BaseAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    private var size: AdSize? = null
    fun setAdSize(adSize: AdSize?) { size = adSize }
    fun getAdSize() = size
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var responseInfo: ResponseInfo? = null
        private set

    open fun loadAd(request: AdRequest) {
        val unit = adUnitId
        AdsStandIn.post {
            if (unit.isNullOrBlank()) {
                adListener?.onAdFailedToLoad(AdsStandIn.noFill(unit))
                return@post
            }
            responseInfo = ResponseInfo(javaClass.name, unit)
            removeAllViews()
            addView(android.widget.TextView(context).apply { text = "Ad: $unit" })
            adListener?.onAdLoaded()
        }
    }

    fun destroy() { removeAllViews() }
    fun pause() {}
    fun resume() {}
}

class AdView(context: Context, attrs: AttributeSet? = null) : BaseAdView(context, attrs)

object MobileAds {
    @JvmStatic fun initialize(context: Context) {}
}

/* Stand-in for the AppLovin MAX SDK's full-screen ads: see com/applovin/sdk/AppLovinSdk.kt. */
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.StandInMaxAd
import com.applovin.mediation.StandInMaxError
import com.applovin.sdk.AppLovinSdk

/**
 * One ad unit's full-screen ad: a load fills it (an empty unit gets no fill), a show over a live
 * activity runs it to its end at once, and it is closed by the next message of the main looper.
 */
abstract class MaxFullscreenAd internal constructor(val adUnitId: String) {
    private var listener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxAd? = null

    protected fun setAdListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun isReady() = ad != null

    fun loadAd() = AppLovinSdk.post {
        if (adUnitId.isBlank()) listener?.onAdLoadFailed(adUnitId, StandInMaxError(204, "No fill"))
        else StandInMaxAd(adUnitId).also { ad = it; listener?.onAdLoaded(it) }
    }

    protected fun show(activity: Activity?) = AppLovinSdk.post {
        val shown = ad
        ad = null
        if (shown == null || activity?.isFinishing == true) {
            listener?.onAdDisplayFailed(shown ?: StandInMaxAd(adUnitId), StandInMaxError(-23, "The ad is not ready or the activity is gone."))
            return@post
        }
        listener?.onAdDisplayed(shown)
        revenueListener?.onAdRevenuePaid(shown)
        watched(shown)
        AppLovinSdk.post { listener?.onAdHidden(shown) }
    }

    protected open fun watched(ad: MaxAd) {}

    fun destroy() {
        ad = null
        listener = null
        revenueListener = null
    }
}

class MaxInterstitialAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId) {
    fun setListener(listener: MaxAdListener?) = setAdListener(listener)

    fun showAd(activity: Activity) = show(activity)
}

class MaxAppOpenAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId) {
    fun setListener(listener: MaxAdListener?) = setAdListener(listener)

    fun showAd() = show(null)
}

/** One instance per ad unit, as in MAX; the watched ad earns its unit's reward before it closes. */
class MaxRewardedAd private constructor(adUnitId: String) : MaxFullscreenAd(adUnitId) {
    private var rewardedListener: MaxRewardedAdListener? = null

    fun setListener(listener: MaxRewardedAdListener?) {
        rewardedListener = listener
        setAdListener(listener)
    }

    fun showAd(activity: Activity) = show(activity)

    override fun watched(ad: MaxAd) {
        rewardedListener?.onUserRewarded(ad, object : MaxReward {
            override val label = ""
            override val amount = 0
        })
    }

    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()

        @JvmStatic
        fun getInstance(adUnitId: String, context: Context) = instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) }
    }
}

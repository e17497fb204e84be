/*
 * Loads MAX rewarded ads into the list of IKSdkBaseRewardAd and routes a shown ad's events to
 * RewardedMaxAdCallback. Each load sets one listener that is both MAX's MaxRewardedAdListener and
 * an IKAdActionRelay. It reports the load's outcome through IKSdkHandleTimeoutAd, is stored on the
 * loaded ad as listener2, and forwards display, click, close, failure and reward to whatever
 * callbackObj holds. Loads wait for MAX's start the way MaxFullScreenAd's do. When the shown ad
 * closes or fails, RewardedMaxAdCallback clears callbackObj, the revenue listener and the loaded
 * ad.
 */
package com.dortalor.android.sdk.mediation.applovin

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.format.rewarded.IKSdkBaseRewardAd
import com.dortalor.android.sdk.listener.sdk.IKAdActionCallback
import com.dortalor.android.sdk.listener.sdk.IKAdActionRelay
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.ads2.RewardedMaxDelayedLoad
import com.google.ik_sdk.ads2.RewardedMaxShowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock

/**
 * AppLovin MAX rewarded ads: loads a unit into the list; the listener set at load hands the shown
 * ad's events (and its reward) to the show's callback.
 */
class RewardedMax : IKSdkBaseRewardAd<MaxRewardedAd>(AdNetwork.AD_MAX) {
    /** The callback of the ad being shown. */
    var mCurrentCallbackObj: Any? = null

    /**
     * The returned listener is the one that end() later detaches from the loaded ad with
     * setRevenueListener(null).
     */
    fun setupOnPaidEventListener(screen: String) = maxRevenueListener(this, screen)

    /** Takes a shown ad out of the list. */
    suspend fun removeAdAny(ad: IKSdkBaseLoadedAd<MaxRewardedAd>) = mutexListAd.withLock { mListAd.remove(ad) }

    /** Loads asked for while MAX is still starting wait for it. */
    override fun loadAd(coroutineScope: CoroutineScope, adData: IKAdapterDto?, callback: IKSdkLoadAdCoreListener?) {
        // Loads at once in three cases: MAX has started, no start is running so there is nothing
        // to wait for, or adData or callback is null, which the base handles. For example,
        // initStatus false, isInitializing true and both arguments set means the load waits
        // through RewardedMaxDelayedLoad.
        if (IKApplovinHelper.initStatus || !IKApplovinHelper.isInitializing.get() || adData == null || callback == null) {
            super.loadAd(coroutineScope, adData, callback)
        } else {
            coroutineScope.launchWithSupervisorJob { RewardedMaxDelayedLoad(this@RewardedMax, coroutineScope, adData, callback).load() }
        }
    }

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<MaxRewardedAd>,
    ) {
        // A null unit ends the load before any MAX call.
        val unit = loadableUnit(idAds, callback) ?: return
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        val ad = MaxRewardedAd.getInstance(unit, context)
        // One object serves as MAX's listener and as the relay stored on the loaded ad, so show
        // events reach whichever callbackObj the show sets.
        ad.setListener(object : IKAdActionRelay(), MaxRewardedAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                val dto = createDto(showPriority, ad, idAds)
                // Kept as listener2 so that the show path and RewardedMaxAdCallback.end() can
                // reach this relay's callbackObj.
                dto.listener2 = this
                handleTimeout.onLoaded(this@RewardedMax, coroutineScope, dto, scriptName)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) =
                handleTimeout.onLoadFail(this@RewardedMax, IKAdError(error), scriptName)

            // These events are dropped before a show sets callbackObj and after end() clears it.
            override fun onAdDisplayed(maxAd: MaxAd) {
                callbackObj?.onAdShowed(adNetworkName)
            }

            override fun onAdHidden(maxAd: MaxAd) {
                callbackObj?.onAdDismiss(adNetworkName)
            }

            override fun onAdClicked(maxAd: MaxAd) {
                callbackObj?.onAdClicked(adNetworkName)
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                callbackObj?.onAdShowFail(adNetworkName, IKAdError(error))
            }

            override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
                callbackObj?.onAdRewarded(adNetworkName)
            }
        })
        ad.loadAd()
        // The timeout handler starts after the request is sent; onLoaded and onLoadFail both go
        // through the same handleTimeout.
        handleTimeout.startHandle(this, scriptName)
    }

    override fun showAd(coroutineScope: CoroutineScope, activity: Activity, screen: String, adsListener: IKSdkBaseListener) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) { RewardedMaxShowAd(this@RewardedMax, adsListener, screen, activity).show() }
    }
}

/** One shown rewarded ad's events, reported to the show's listener under its screen. */
class RewardedMaxAdCallback(
    private val listener: IKSdkBaseListener,
    private val rewardedMax: RewardedMax,
    private val key: String,
    private val adObj: IKSdkBaseLoadedAd<MaxRewardedAd>,
) : IKAdActionCallback<MaxRewardedAd, Any> {
    /**
     * For adPriority 2 this is show__2.
     */
    private val scriptName get() = "show__${adObj.adPriority}"

    /**
     * adShowing is set before the listener hears of the show.
     */
    override fun onAdShowed(adNetwork: String) {
        rewardedMax.adShowing = true
        listener.onAdShowed(adNetwork, key, scriptName, adObj.showPriority, adObj.uuid)
        listener.onAdImpression(adNetwork, key, scriptName, adObj.uuid)
    }

    override fun onAdClicked(adNetwork: String) = listener.onAdClicked(adNetwork, key, scriptName, adObj.uuid)

    override fun onAdRewarded(adNetwork: String) = listener.onAdsRewarded(adNetwork, key, scriptName, adObj.uuid)

    override fun onAdDismiss(adNetwork: String) {
        rewardedMax.adShowing = false
        listener.onAdDismissed(adNetwork, key, scriptName, adObj.uuid)
        end()
    }

    /**
     * A failed show ends the ad the same way as a close: adShowing goes false, the listener is
     * told, then end() runs.
     */
    override fun onAdShowFail(adNetwork: String, error: IKAdError) {
        rewardedMax.adShowing = false
        listener.onAdShowFailed(adNetwork, key, scriptName, error)
        end()
    }

    /** The ad is used up: its listeners go and nothing refers to it any more. */
    private fun end() {
        // Clearing callbackObj stops the relay from forwarding further MAX events for this ad.
        // Clearing loadedAd drops this ad object's reference to the MaxRewardedAd.
        adObj.listener2?.callbackObj = null
        adObj.loadedAd?.setRevenueListener(null)
        rewardedMax.mCurrentCallbackObj = null
        adObj.loadedAd = null
    }
}

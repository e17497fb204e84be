/*
 * This is the rewarded-ad controller on top of IKSdkBaseAdController. It supplies the per-network
 * loaders, the rewarded config from IKDataRepository and a tracking listener tagged "reward".
 * AdMob and GAM loaders are made lazily; the MAX and FairBid loaders come from factories and are
 * kept once a factory returns one. showAds makes sure an ad is loaded, then hands picking and
 * showing to RewardAdShower. ShowAdsCustomAdsListener records each event and passes it to the
 * caller.
 */
package com.dortalor.android.sdk.format.rewarded

import android.app.Activity
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowRewardAdListener
import com.dortalor.android.sdk.mediation.admob.RewardAdmob
import com.dortalor.android.sdk.mediation.applovin.RewardedMax
import com.dortalor.android.sdk.mediation.fairbid.RewardFairBid
import com.dortalor.android.sdk.mediation.gam.RewardGam
import com.dortalor.android.sdk.utils.IKSdkExt
import com.google.ik_sdk.reward.ApplovinRewardFactory
import com.google.ik_sdk.reward.FairBidRewardFactory
import com.google.ik_sdk.reward.RewardAdShower
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

/** Rewarded ads: loads through the rewarded script's networks and shows the best ready ad. */
object IKRewardedController : IKSdkBaseAdController() {
    override val admob: RewardAdmob by lazy { RewardAdmob() }
    override val adGam: RewardGam by lazy { RewardGam() }

    // MAX's and FairBid's adapters are made once their network has been started.
    private var max: RewardedMax? = null
    /**
     * A null from the factory isn't stored, so the factory is called again on the next read. The
     * first non-null adapter is kept and reused.
     */
    override val adMax: RewardedMax? get() = max ?: (ApplovinRewardFactory() as RewardedMax?)?.also { max = it }
    private var fairBid: RewardFairBid? = null
    /**
     * Same caching as adMax: only a non-null adapter from the factory is kept.
     */
    override val adFairBid: RewardFairBid? get() = fairBid ?: (FairBidRewardFactory() as RewardFairBid?)?.also { fairBid = it }

    /**
     * This is a getter, so every read builds a new anonymous tracking listener.
     */
    override val mTrackingListener: IKSdkBaseTrackingListener
        get() = object : IKSdkBaseTrackingListener("", "reward", "", "") {}

    val mutexWait = Mutex()

    /**
     * mAdDto is replaced only when the repository and its rewarded config are both present;
     * otherwise the value held before is returned, which may be null.
     */
    override suspend fun getAdDto(): IKSdkBaseDto? {
        IKDataRepository.getInstance()?.getSDKReward()?.let { mAdDto = it }
        return mAdDto
    }

    suspend fun isAdReady(): Boolean = readyLoader("") != null

    /** Tracks the shown ad's events and hands them on to the show's listener. */
    class ShowAdsCustomAdsListener(private val listener: IKSdkShowRewardAdListener?) : IKSdkBaseListener() {
        /**
         * Every override below reports to tracking first and then to the app-side listener, so the
         * tracking call comes first even when listener is null.
         */
        private val tracking = trackedListener()

        override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
            tracking.onAdShowed(adNetworkName, screen, scriptName, priority, adUUID)
            listener?.onAdShowed()
        }

        /**
         * The base listener's onAdShowFailed maps to onAdShowFail, which is inherited from
         * IKSdkShowAdListener.
         */
        override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
            tracking.onAdShowFailed(adNetworkName, screen, scriptName, error)
            listener?.onAdShowFail(error)
        }

        /**
         * Impressions and clicks are only tracked, since IKSdkShowRewardAdListener has no callback
         * for them.
         */
        override fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
            tracking.onAdImpression(adNetworkName, screen, scriptName, adUUID)

        override fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
            tracking.onAdClicked(adNetworkName, screen, scriptName, adUUID)

        override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
            tracking.onAdDismissed(adNetworkName, screen, scriptName, adUUID)
            listener?.onAdDismiss()
        }

        override fun onAdsRewarded(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
            tracking.onAdsRewarded(adNetworkName, screen, scriptName, adUUID)
            listener?.onAdsRewarded()
        }
    }

    /** Shows the best ready ad for screenId, loading one first when none is ready. */
    fun showAds(activity: Activity, screenId: String, listener: IKSdkShowRewardAdListener?) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            // A non-null error from loadIfNoneReady goes to the listener and ends the show before
            // any RewardAdShower is built.
            loadIfNoneReady(screenId)?.let { error ->
                listener?.onAdShowFail(error)
                return@launchWithSupervisorJob
            }
            // RewardAdShower starts with an empty list and a job reference holding null. It gets
            // the listener both directly and wrapped in ShowAdsCustomAdsListener, which adds
            // tracking.
            RewardAdShower(ArrayList(), Ref.ObjectRef<Job?>(), listener, activity, screenId, ShowAdsCustomAdsListener(listener))
                .showAds(mUiScope)
        }
    }
}

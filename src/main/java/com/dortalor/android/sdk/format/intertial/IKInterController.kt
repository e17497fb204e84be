/*
 * Runs interstitials on top of IKSdkBaseAdController, with per-network adapters supplied by the
 * lazies and getters below. The load and show entry points launch their work in mUiScope. A show
 * checks premium status and the placement config, gets an ad ready through loadIfNoneReady, and
 * takes the loader and adapter pair from readyLoader. It then calls that loader's showAd with a
 * listener that stamps lastTimeShowInterAd and forwards to tracking. showAds takes the same
 * load-then-pick steps under mutexWait, so its callers run one at a time.
 */
package com.dortalor.android.sdk.format.intertial

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.admob.InterstitialAdmob
import com.dortalor.android.sdk.mediation.applovin.InterstitialMax
import com.dortalor.android.sdk.mediation.fairbid.InterstitialFairBid
import com.dortalor.android.sdk.mediation.gam.InterstitialGam
import com.dortalor.android.sdk.mediation.ikad.InterstitialIkAd
import com.dortalor.android.sdk.mediation.tormera.InterstitialTormeRa
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.google.ik_sdk.interstitial.ApplovinInterstitialFactory
import com.google.ik_sdk.interstitial.FairBidInterstitialFactory
import com.google.ik_sdk.interstitial.GamInterstitialFactory
import com.google.ik_sdk.interstitial.IkAdInterstitialFactory
import com.google.ik_sdk.interstitial.LoadAdLabelAction
import com.google.ik_sdk.interstitial.LoadFirstAdsCoroutine
import com.google.ik_sdk.interstitial.LoadFirstAdsCoroutine2
import com.google.ik_sdk.interstitial.TormeRaInterstitialFactory
import com.google.ik_sdk.remote.GetBackupInterAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Interstitials: loads through the interstitial script's networks, and shows the best ready ad
 * for a placement that its config enables, loading one first when none is ready.
 */
object IKInterController : IKSdkBaseAdController() {
    override val admob: InterstitialAdmob by lazy { InterstitialAdmob() }
    override val adIK: InterstitialIkAd? by lazy(IkAdInterstitialFactory)
    override val adGam: InterstitialGam by lazy(GamInterstitialFactory)

    // MAX's, FairBid's and TormeRa's adapters are made once their network has been started.
    private var max: InterstitialMax? = null
    /**
     * A factory result is cached only when it is non-null, so while a factory returns null, each
     * read of adMax, adFairBid or adTormeRa calls it again.
     */
    override val adMax: InterstitialMax? get() = max ?: ApplovinInterstitialFactory()?.also { max = it }
    private var fairBid: InterstitialFairBid? = null
    override val adFairBid: InterstitialFairBid? get() = fairBid ?: FairBidInterstitialFactory()?.also { fairBid = it }
    private var tormeRa: InterstitialTormeRa? = null
    override val adTormeRa: InterstitialTormeRa? get() = tormeRa ?: TormeRaInterstitialFactory()?.also { tormeRa = it }

    override val mTrackingListener: IKSdkBaseTrackingListener
        get() = object : IKSdkBaseTrackingListener("", "interstitial", "", "") {}

    suspend fun isAdReady(): Boolean = readyLoader("") != null

    /** Loads the script's adapters of one label (the custom interstitial's "inter_custom") side by side; one fill is enough. */
    fun loadAdLabel(label: String, callback: IKSdkLoadAdCoreListener) =
        IKSdkExt.launchWithSupervisorJob(mUiScope) { LoadAdLabelAction(callback, label)(this) }

    override suspend fun getAdDto(): IKSdkBaseDto? {
        // mAdDto is replaced only when the repository exists and returns a script; otherwise the
        // last stored value is returned, which may be null.
        IKDataRepository.getInstance()?.getSDKInter()?.let { mAdDto = it }
        return mAdDto
    }

    fun showAd(activity: Activity, screen: String, listener: IKShowAdListener?, loadingListener: IKLoadingsAdListener? = null) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            // showAdCore returns null once the show is handed to the loader, so only errors raised
            // before that point are logged and sent here; later failures arrive through
            // onAdShowFailed.
            val error = showAdCore(activity, screen, listener, loadingListener)
            if (error != null) {
                showLogSdk("showAd") { "[$screen] show fail: $error" }
                listener?.onAdsShowFail(error)
            }
        }
    }

    /** Null once the ad is on its way to the screen; else why it is not. */
    private suspend fun showAdCore(
        activity: Activity, screen: String, listener: IKShowAdListener?, loadingListener: IKLoadingsAdListener?
    ): IKAdError? {
        // Each early exit has its own code: a premium user gets USER_PREMIUM before the config is
        // read, a placement with no config gets NO_SCREEN_ID_AD, and an enable of null or false
        // counts as disabled.
        if (!IKSdkUtilsCore.canShowAdAsync()) return IKAdError(IKSdkErrorCode.USER_PREMIUM)
        val config = IKDataRepository.getInstance()?.getConfigInter(screen) ?: return IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
        if (config.enable != true) return IKAdError(IKSdkErrorCode.DISABLE_SHOW)
        // A non-null result from loadIfNoneReady is returned as the show's error; null lets the
        // show go on to readyLoader.
        loadIfNoneReady(screen)?.let { return it }
        val (loader, adapter) = readyLoader(screen) ?: return IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        // Checked after the load, which suspends, since the activity can start finishing while
        // this coroutine waits.
        if (activity.isFinishing) return IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
        loadingListener?.let {
            it.onShow()
            // The loading screen stays up for timeLoading milliseconds before the ad shows; delay
            // suspends the coroutine and does not block the UI thread.
            delay(it.timeLoading)
            it.onClose()
        }
        // onDismiss lets a dismissal reach listener; the object below forwards the other events to
        // tracking itself.
        val tracking = trackedListener(onDismiss = { listener?.onAdsDismiss() })
        // The script label is the adapter's own, else the placement config's, else empty.
        loader.showAd(mUiScope, activity, screen, adapter.label ?: config.label.orEmpty(), object : IKSdkBaseListener() {
            override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
                IKSdkController.lastTimeShowInterAd = System.currentTimeMillis()
                listener?.onAdsShowed()
                tracking.onAdShowed(adNetworkName, screen, scriptName, priority, adUUID)
            }

            override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
                listener?.onAdsShowFail(error)
                tracking.onAdShowFailed(adNetworkName, screen, scriptName, error)
            }

            override fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
                tracking.onAdImpression(adNetworkName, screen, scriptName, adUUID)

            override fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
                tracking.onAdClicked(adNetworkName, screen, scriptName, adUUID)

            override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
                tracking.onAdDismissed(adNetworkName, screen, scriptName, adUUID)
        })
        return null
    }

    /** Loads the first (splash) interstitial: from today's stored script (local) or the script's "start" adapters. */
    fun loadFirstAds(local: List<IKSdkDataOpLocalDto>?, callback: IKSdkLoadAdCoreListener) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) { LoadFirstAdsCoroutine2(local, callback) }
    }

    /** Loads the given adapters side by side; one fill is enough. */
    fun loadFirstAdInner(adapters: List<IKAdapterDto>, callback: IKSdkLoadAdCoreListener) {
        // startFirstLoading runs on the caller's thread before the coroutine starts, while
        // loadFirstAds only launches.
        startFirstLoading()
        IKSdkExt.launchWithSupervisorJob(mUiScope) { LoadFirstAdsCoroutine(adapters, callback) }
    }

    /**
     * showAds holds this lock across its load, pick and show call, so concurrent showAds calls run
     * that step one after another.
     */
    val mutexWait = Mutex()

    /**
     * Shows the best ready ad for screen over activity, loading one first when none is ready;
     * every event reaches adsListener. The cache and custom-fallback flags of its callers do not
     * change the show here.
     */
    fun showAds(
        activity: Activity, screen: String, @Suppress("UNUSED_PARAMETER") fromCache: Boolean,
        @Suppress("UNUSED_PARAMETER") canShowCustom: Boolean, adsListener: IKSdkBaseListener
    ) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            // Returning from the launch block inside withLock still releases the lock, because
            // withLock unlocks in a finally.
            mutexWait.withLock {
                // Unlike showAd, this path makes no premium, config or activity check, and
                // failures reach adsListener with empty network and script names.
                loadIfNoneReady(screen)?.let { error ->
                    adsListener.onAdShowFailed("", screen, "", error)
                    return@launchWithSupervisorJob
                }
                val (loader, adapter) = readyLoader(screen) ?: run {
                    // When nothing is ready after the load, this path reports NO_AD_FROM_SERVER,
                    // where showAdCore reports NOT_VALID_ADS_TO_SHOW.
                    adsListener.onAdShowFailed("", screen, "", IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                    return@launchWithSupervisorJob
                }
                // No config label exists here, so a missing adapter label becomes empty; the block
                // given to trackedAndForwarded stamps lastTimeShowInterAd, as showAdCore's
                // onAdShowed does.
                loader.showAd(mUiScope, activity, screen, adapter.label.orEmpty(), trackedAndForwarded(adsListener) {
                    IKSdkController.lastTimeShowInterAd = System.currentTimeMillis()
                })
            }
        }
    }

    /** The interstitial's backup script (loadBackupAd): the fetched backup config, else the shipped one. */
    override suspend fun getOtherAd(): IKAdapterDto? = GetBackupInterAd()
}

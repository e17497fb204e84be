package com.dortalor.android.sdk.format.base

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkSerUtils
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.google.ik_sdk.loader.FirstLoadingResetTask
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.withLock

/**
 * One ad format's controller: its script (the format's adapters, from the SDK's database), one
 * loader per network, and loading through them in show-priority order.
 */
abstract class IKSdkBaseAdController {
    val mUiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    open val admob: IKSdkBaseAd<*>? = null
    open val adGam: IKSdkBaseAd<*>? = null
    open val adMax: IKSdkBaseAd<*>? = null
    open val adFairBid: IKSdkBaseAd<*>? = null
    open val adIK: IKSdkBaseAd<*>? = null
    open val adTormeRa: IKSdkBaseAd<*>? = null

    abstract val mTrackingListener: IKSdkBaseTrackingListener

    var mAdDto: IKSdkBaseDto? = null

    abstract suspend fun getAdDto(): IKSdkBaseDto?

    open suspend fun getOtherAd(): IKAdapterDto? = null

    fun adLoader(adNetwork: String?): IKSdkBaseAd<*>? = when (adNetwork) {
        AdNetwork.AD_MOB.value -> admob
        AdNetwork.AD_MANAGER.value -> adGam
        AdNetwork.AD_MAX.value -> adMax
        AdNetwork.AD_FAIR_BID.value -> adFairBid
        AdNetwork.AD_IK.value -> adIK
        AdNetwork.TORMERA.value -> adTormeRa
        else -> null
    }

    /** The script's enabled adapters, highest show priority first. */
    suspend fun getAdDataInApp(screen: String): List<IKAdapterDto>? =
        getAdDto()?.adapters?.filter { it.enable }?.sortedByDescending { it.showPriority ?: 0 }

    /** The loader and its ready ad of the highest show priority, if any network holds one. */
    suspend fun readyLoader(screen: String): Pair<IKSdkBaseAd<*>, IKAdapterDto>? {
        for (adapter in getAdDataInApp(screen).orEmpty()) {
            val loader = adLoader(adapter.adNetwork) ?: continue
            if (loader.isAdReady()) return loader to adapter
        }
        return null
    }

    /** Loads through the adapters (of label only, if given) in show-priority order until one fills. */
    fun loadAd(screen: String, callback: IKSdkLoadAdCoreListener, label: String? = null) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            if (!IKSdkUtilsCore.canLoadAdAsync()) {
                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return@launchWithSupervisorJob
            }
            val adapters = getAdDataInApp(screen).orEmpty().filter { label == null || it.label == label }.onEach(IKSdkSerUtils::initMediation).filter { adLoader(it.adNetwork) != null }
            if (adapters.isEmpty()) {
                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@launchWithSupervisorJob
            }
            var error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            for (adapter in adapters) {
                val result = CompletableDeferred<IKAdError?>()
                adLoader(adapter.adNetwork)?.loadAd(mUiScope, adapter, object : IKSdkLoadAdCoreListener {
                    override fun onAdLoaded() {
                        result.complete(null)
                    }

                    override fun onAdLoadFail(error: IKAdError) {
                        result.complete(error)
                    }
                })
                error = result.await() ?: run {
                    showLogSdk("loadAd") { "[$screen] loaded by ${adapter.adNetwork}" }
                    callback.onAdLoaded()
                    return@launchWithSupervisorJob
                }
            }
            callback.onAdLoadFail(error)
        }
    }

    /** Ready ads of one network, with their priorities, added to list for a show to choose from. */
    suspend fun addAdsToList(list: ArrayList<SDKAdPriorityDto>, adNetwork: AdNetwork, @Suppress("UNUSED_PARAMETER") flags: Int) {
        val loader = adLoader(adNetwork.value) ?: return
        loader.mutexListAd.withLock {
            loader.mListAd.filter { it.loadedAd != null && !it.isRemove && !it.isShowing }
                .forEach { list.add(SDKAdPriorityDto(adNetwork.value, it.adPriority, it.showPriority)) }
        }
    }

    private var adShowing = false

    /** True from an ad's showing until it closes or fails to show. */
    fun isAdShowing() = adShowing

    fun setAdShowing(showing: Boolean) {
        adShowing = showing
    }

    /** Loads the format's backup ad (getOtherAd) through the network it names. */
    fun loadBackupAd(scope: CoroutineScope, callback: IKSdkLoadAdCoreListener) {
        IKSdkExt.launchWithSupervisorJob(scope) {
            val other = getOtherAd()
            val loader = adLoader(other?.adNetwork)
            if (other == null || loader == null) callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            else loader.loadAd(scope, other, callback)
        }
    }

    /** Tracks each ad event under the format and passes clicks (and dismissals) on. */
    internal fun trackedListener(onClick: () -> Unit = {}, onDismiss: () -> Unit = {}): IKSdkBaseListener {
        val tracking = mTrackingListener
        return object : IKSdkBaseListener() {
            override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
                adShowing = true
                tracking.onAdShowed(adNetworkName, screen, scriptName, priority, adUUID)
            }

            override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
                adShowing = false
                tracking.onAdShowFailed(adNetworkName, screen, scriptName, error)
            }

            override fun onAdsRewarded(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
                tracking.onAdsRewarded(adNetworkName, screen, scriptName, adUUID)

            override fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
                tracking.onAdImpression(adNetworkName, screen, scriptName, adUUID)

            override fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
                onClick()
                tracking.onAdClicked(adNetworkName, screen, scriptName, adUUID)
            }

            override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
                adShowing = false
                onDismiss()
                tracking.onAdDismissed(adNetworkName, screen, scriptName, adUUID)
            }
        }
    }

    fun cancelJob(job: Job?) {
        job?.cancel()
    }

    /** log is the message or a function that makes it when logged. */
    fun showLogSdk(name: String, log: Any?) {
        IKLogs.d(javaClass.simpleName) { "[$name] ${IKLogs.text(log)}" }
    }

    /** Loads adapterDto through its network; true when it filled. */
    suspend fun loadAdAndWait(scope: CoroutineScope, adapterDto: IKAdapterDto): Boolean {
        val loader = adLoader(adapterDto.adNetwork) ?: return false
        val result = CompletableDeferred<Boolean>()
        loader.loadAd(scope, adapterDto, StartLoadAdsSequentiallyCallback(result))
        return result.await()
    }

    /** Loads an ad for screen when no network holds a ready one; the load's error, or null when one is ready. */
    suspend fun loadIfNoneReady(screen: String): IKAdError? {
        if (readyLoader(screen) != null) return null
        val loaded = CompletableDeferred<IKAdError?>()
        loadAd(screen, object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() {
                loaded.complete(null)
            }

            override fun onAdLoadFail(error: IKAdError) {
                loaded.complete(error)
            }
        })
        return loaded.await()
    }

    /** The format's tracking listener that also hands each show event on to adsListener; onShowed runs first on a show. */
    internal fun trackedAndForwarded(adsListener: IKSdkBaseListener, onShowed: () -> Unit = {}): IKSdkBaseListener {
        val tracking = trackedListener()
        return object : IKSdkBaseListener() {
            override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
                onShowed()
                tracking.onAdShowed(adNetworkName, screen, scriptName, priority, adUUID)
                adsListener.onAdShowed(adNetworkName, screen, scriptName, priority, adUUID)
            }

            override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
                tracking.onAdShowFailed(adNetworkName, screen, scriptName, error)
                adsListener.onAdShowFailed(adNetworkName, screen, scriptName, error)
            }

            override fun onAdsRewarded(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
                tracking.onAdsRewarded(adNetworkName, screen, scriptName, adUUID)
                adsListener.onAdsRewarded(adNetworkName, screen, scriptName, adUUID)
            }

            override fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
                tracking.onAdImpression(adNetworkName, screen, scriptName, adUUID)
                adsListener.onAdImpression(adNetworkName, screen, scriptName, adUUID)
            }

            override fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
                tracking.onAdClicked(adNetworkName, screen, scriptName, adUUID)
                adsListener.onAdClicked(adNetworkName, screen, scriptName, adUUID)
            }

            override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
                tracking.onAdDismissed(adNetworkName, screen, scriptName, adUUID)
                adsListener.onAdDismissed(adNetworkName, screen, scriptName, adUUID)
            }
        }
    }

    /** True while the format's first (splash) ad loads; FirstLoadingResetTask clears it should the load not end in 30 s. */
    var adFirstLoading = false

    /** Sets adFirstLoading as a first-ad load starts, and starts its 30-second reset. */
    protected fun startFirstLoading() {
        adFirstLoading = true
        IKSdkExt.launchWithSupervisorJob(mUiScope) { FirstLoadingResetTask(this@IKSdkBaseAdController).run() }
    }
}

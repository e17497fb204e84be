/*
 * Singleton controller that shows medium-rectangle widget ads through the MAX adapter, the only
 * network slot here that yields an adapter. The main entry is showAd/showAdNormal. It collects
 * ready MAX ads off the main thread and shows one through showAdNetwork when any exist. Otherwise
 * it goes through loadAndShowAd, which reads the MREC config, picks a network and loads and shows
 * in one step. A show failure passes to loadAndShowBackupAd, which loads again and makes one last
 * attempt via showAdNetworkBackup. Calls share mTrackingListener, whose isRecall flag each showAd
 * call overwrites, as well as the cached mAdDto config and mUiScope.
 */
package com.dortalor.android.sdk.format.mrec

import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.applovin.MRECAdMax
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkSerUtils
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

object IKMRECController : IKSdkBaseAdController() {
    private const val TAG_LOG = "IKMRECController_"

    /**
     * The lazy block always builds an instance, so in the shown code the nullable type only
     * matters for the null checks further down, which then always see a value.
     */
    override val adMax: MRECAdMax? by lazy {
        MRECAdMax()
    }

    /**
     * Bridges adapter callbacks into the shared tracking listener. Only clicks also reach the
     * caller's widget listener. Shows, dismissals, impressions and show failures go to tracking
     * alone, because callers learn about those through the listeners wrapped in the show paths
     * below.
     */
    private fun createIKSdkBaseListener(adListener: IKSdkShowWidgetAdListener?): IKSdkBaseListener {
        return object : IKSdkBaseListener() {
            override fun onAdShowed(
                adNetworkName: String,
                screen: String,
                scriptName: String,
                priority: Int,
                adUUID: String
            ) {
                mTrackingListener.onAdShowed(
                    adNetworkName,
                    screen,
                    scriptName,
                    priority,
                    adUUID
                )
            }

            override fun onAdClicked(
                adNetworkName: String,
                screen: String,
                scriptName: String,
                adUUID: String
            ) {
                adListener?.onAdClick()
                mTrackingListener.onAdClicked(
                    adNetworkName,
                    screen,
                    scriptName,
                    adUUID
                )
            }

            override fun onAdDismissed(
                adNetworkName: String,
                screen: String,
                scriptName: String,
                adUUID: String
            ) {
                mTrackingListener.onAdDismissed(
                    adNetworkName,
                    screen,
                    scriptName,
                    adUUID
                )
            }

            override fun onAdImpression(
                adNetworkName: String,
                screen: String,
                scriptName: String,
                adUUID: String
            ) {
                mTrackingListener.onAdImpression(
                    adNetworkName,
                    screen,
                    scriptName,
                    adUUID
                )
            }

            override fun onAdShowFailed(
                adNetworkName: String,
                screen: String,
                scriptName: String,
                error: IKAdError
            ) {
                mTrackingListener.onAdShowFailed(
                    adNetworkName,
                    screen,
                    scriptName,
                    error
                )
            }
        }
    }

    /**
     * One tracking listener tagged with the "mrec" format, with empty values for the other
     * constructor arguments.
     */
    override val mTrackingListener: IKSdkBaseTrackingListener =
        object : IKSdkBaseTrackingListener("", "mrec", "", "") {
        }

    /**
     * The GAM, IK, FairBid and AdMob slots always return null, so MAX is the only adapter this
     * controller can hand out.
     */
    override val adGam: IKSdkBaseAd<*>?
        get() = null

    override val adIK: IKSdkBaseAd<*>?
        get() = null

    override val adFairBid: IKSdkBaseAd<*>?
        get() = null

    override val admob: IKSdkBaseAd<*>?
        get() = null

    /**
     * Delegates to the core data manager for the alternate MREC adapter config.
     */
    override suspend fun getOtherAd(): IKAdapterDto? {
        return IKDataCoreManager.getOtherMREC()
    }

    // Reads the MREC config, retrying twice with a one second pause while it is still missing
    override suspend fun getAdDto(): IKSdkBaseDto? {
        // The let blocks only assign non-null reads, so an earlier config kept in mAdDto is never
        // cleared by a later failed read. At worst the call waits about two seconds and then
        // returns whatever mAdDto holds, possibly null.
        IKDataRepository.getInstance()?.getSDKMREC()?.let { mAdDto = it }
        if (mAdDto == null) {
            delay(1000L)
            IKDataRepository.getInstance()?.getSDKMREC()?.let { mAdDto = it }
        }
        if (mAdDto == null) {
            delay(1000L)
            IKDataRepository.getInstance()?.getSDKMREC()?.let { mAdDto = it }
        }
        return mAdDto
    }

    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?,
        isRecall: Boolean = false,
        canRetry: Boolean = true
    ) {
        // This sets the flag on the one shared tracking listener, so it applies to every tracked
        // event until the next showAd call changes it.
        mTrackingListener.isRecall = isRecall
        // targetPriority is left at its default of true here. The retry path below passes false
        // instead.
        showAdNormal(
            screen,
            adView,
            itemAds,
            adListener,
            canRetry
        )
    }

    suspend fun isAdReady(targetPriority: Boolean = false): Boolean {
        // This is false when the adapter is null or reports no ready ad. The count of 8 matches
        // the count showAdNormal uses when collecting ready ads.
        return adMax?.isAdReady(targetPriority, 8) == true
    }

    /**
     * Makes up to two load attempts and gives the caller exactly one result when each attempt
     * reports back. A first success calls onAdLoaded right away. A first failure starts a second
     * load whose success or failure goes straight to the callback.
     */
    fun preloadAd(screen: String, callback: IKSdkLoadAdCoreListener) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            // The load callbacks may run on a different thread from the coroutine that reads the
            // result after the latch, so an atomic flag and a latch pass the outcome across.
            val adLoadedSuccessfully = AtomicBoolean(false)
            val latch = CountDownLatch(1)
            loadAd(screen, object : IKSdkLoadAdCoreListener {
                override fun onAdLoadFail(error: IKAdError) {
                    adLoadedSuccessfully.set(false)
                    latch.countDown()
                }

                override fun onAdLoaded() {
                    adLoadedSuccessfully.set(true)
                    latch.countDown()
                }
            })
            // The blocking await runs on the IO dispatcher so that the UI-scope coroutine does not
            // block the main thread while it waits.
            withContext(Dispatchers.IO) {
                latch.await()
            }
            if (adLoadedSuccessfully.get()) {
                callback.onAdLoaded()
            } else {
                // Second attempt reports straight to the caller
                loadAd(screen, object : IKSdkLoadAdCoreListener {
                    override fun onAdLoadFail(error: IKAdError) {
                        callback.onAdLoadFail(error)
                    }

                    override fun onAdLoaded() {
                        callback.onAdLoaded()
                    }
                })
            }
        }
    }

    /**
     * Returns null when the value from the view is not an SDKAdPriorityDto.
     */
    fun getSDKAdPriorityDto(it: IkmDisplayWidgetAdView): SDKAdPriorityDto? =
        it.clX(it) as? SDKAdPriorityDto


    /**
     * load and show ad --> load network
     */
    suspend fun loadAndShowAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        listener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener?,
        itemAds: IKSdkProdWidgetDetailDto,
        error: IKAdError
    ) {
        IKLogs.d(TAG_LOG) { "loadAndShowAd start" }
        // Each early exit below reports the caller-supplied error to showAdListener and does not
        // load anything.
        if (!IKSdkUtilsCore.canLoadAdAsync()) {
            showAdListener?.onAdShowFail(error)
            IKLogs.d(TAG_LOG) { "loadAndShowAd can not load ad: $error" }
            return
        }

        // This resolves to the application context or to null. A null context ends the call with a
        // failure.
        val context = WeakReference(IKBaseApplication.getInstance()?.applicationContext).get()
        if (context == null) {
            showAdListener?.onAdShowFail(error)
            IKLogs.d(TAG_LOG) { "loadAndShowAd context not valid" }
            return
        }

        val adsScript = getAdDto()
        if (adsScript?.adapters.isNullOrEmpty()) {
            showAdListener?.onAdShowFail(error)
            IKLogs.d(TAG_LOG) { "loadAndShowAd no adapters" }
            return
        }

        // Picks the enabled adapter with the lowest showPriority. Null priorities sort first under
        // sortedBy. The chosen adapter only acts as a gate: the call goes on only if at least one
        // adapter is enabled.
        val adData = adsScript?.adapters
            ?.filter { it.enable }
            ?.sortedBy { it.showPriority }
            ?.firstOrNull()
        if (adData == null) {
            showAdListener?.onAdShowFail(error)
            IKLogs.d(TAG_LOG) { "loadAndShowAd no enabled adapter" }
            return
        }

        // The network comes from the adapter with the highest showPriority, counting a null
        // priority as 0 and including disabled adapters. Example: A (priority 1, enabled) and B
        // (priority 3, disabled, non-empty adData, MAX network) give adData = A and mainAd = B, so
        // MAX is loaded.
        val mainAd = adsScript.adapters?.maxByOrNull {
            it.showPriority ?: 0
        }


        val adNetwork = if (mainAd == null || mainAd.adData.isNullOrEmpty())
            null
        else
            mainAd.adNetwork
        val adType: AdNetwork
        // Any network other than MAX, or a missing adData, selects AD_MOB with a null loader.
        // loadAndShowAdNetwork then reports AD_NETWORK_NULL to both listeners.
        val adLoader = if (adNetwork == AdNetwork.AD_MAX.value) {
            adType = AdNetwork.AD_MAX
            adMax
        } else {
            adType = AdNetwork.AD_MOB
            null
        }
        IKLogs.d(TAG_LOG) { "loadAndShowAd load network" }
        adLoader.loadAndShowAdNetwork(
            screen,
            adView,
            adType,
            listener,
            showAdListener,
            itemAds
        )
    }

    /**
     * Suspends until the wrapped listener reports a show or a failure, then returns true only for
     * a show. On a failure the deferred completes with false before the backup starts, so the
     * result is false even if the backup ad later shows.
     */
    suspend fun IKSdkBaseMRECAd<*>?.loadAndShowAdNetwork(
        screen: String,
        adView: IKWidgetAdViewCore,
        adNetwork: AdNetwork,
        listener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener?,
        itemAds: IKSdkProdWidgetDetailDto
    ): Boolean {
        val loadAdJob = CompletableDeferred<Boolean>()
        IKLogs.d(TAG_LOG) { "loadAndShowAdNetwork start" }
        if (this == null) {
            val error = IKAdError(
                IKSdkErrorCode.AD_NETWORK_NULL.code,
                IKSdkErrorCode.AD_NETWORK_NULL.message
            )
            // A null receiver reports AD_NETWORK_NULL to the tracking listener, using "unknown" as
            // the script name, and also to the caller.
            listener.onAdShowFailed(adNetwork.value, screen, "unknown", error)
            showAdListener?.onAdShowFail(error)
            return false
        }
        // Uses the entry from getAdDataInApp(screen) whose network matches. A missing or disabled
        // entry fails with NO_DATA_TO_LOAD_AD without touching the tracking listener.
        val adData = getAdDataInApp(screen)?.firstOrNull {
            it.adNetwork == adNetwork.value
        }
        if (adData == null || !adData.enable) {
            showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            IKLogs.d(TAG_LOG) { "loadAndShowAdNetwork no data to load ad" }
            return false
        }
        // Mediation is initialised with the chosen entry before the load starts.
        IKSdkSerUtils.initMediation(adData)

        this.loadAndShowAd(
            mUiScope,
            screen,
            adView,
            "",
            adData.single,
            listener,
            object : IKSdkShowWidgetAdListener {
                override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                    loadAdJob.complete(true)
                    showAdListener?.onAdShowed(adData)
                }

                override fun onAdClick() {
                    showAdListener?.onAdClick()
                }

                // Once complete has been called, later calls are ignored, so only the first show
                // or failure decides the returned value.
                override fun onAdShowFail(error: IKAdError) {
                    loadAdJob.complete(false)
                    loadAndShowBackupAd(screen, itemAds, adView, error, showAdListener, listener)
                }
            }
        )
        return loadAdJob.await()
    }

    /**
     * Shows an ad that is already loaded instead of loading one. A failure falls back to
     * loadAndShowBackupAd, and every outcome cancels delayJob. showAdNormal passes null for that
     * job.
     */
    fun IKSdkBaseMRECAd<*>?.showAdNetwork(
        screen: String,
        adView: IKWidgetAdViewCore,
        adNetwork: AdNetwork,
        listener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener?,
        itemAds: IKSdkProdWidgetDetailDto,
        delayJob: Job?
    ) {
        if (this == null) {
            cancelJob(delayJob)
            val error = IKAdError(
                IKSdkErrorCode.AD_NETWORK_NULL.code,
                IKSdkErrorCode.AD_NETWORK_NULL.message
            )
            listener.onAdShowFailed(adNetwork.value, screen, "unknown", error)
            showAdListener?.onAdShowFail(error)
            return
        }
        this.showAvailableAd(
            mUiScope,
            screen,
            adView,
            "",
            listener,
            object : IKSdkShowWidgetAdListener {
                override fun onAdClick() {
                    showAdListener?.onAdClick()
                }

                override fun onAdShowFail(error: IKAdError) {
                    cancelJob(delayJob)
                    loadAndShowBackupAd(screen, itemAds, adView, error, showAdListener, listener)
                }

                override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                    showAdListener?.onAdShowed(adData)
                    cancelJob(delayJob)
                }
            }
        )
    }

    /**
     * Same as showAdNetwork, except that a failure is reported straight to the caller and never
     * starts another backup. This keeps the backup path from looping.
     */
    internal fun IKSdkBaseMRECAd<*>?.showAdNetworkBackup(
        screen: String,
        adView: IKWidgetAdViewCore,
        adNetwork: AdNetwork,
        listener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener?,
        itemAds: IKSdkProdWidgetDetailDto,
        delayJob: Job?
    ) {
        IKLogs.d(TAG_LOG) { "showAdNetworkBackup start" }
        if (this == null) {
            cancelJob(delayJob)
            val error = IKAdError(
                IKSdkErrorCode.AD_NETWORK_NULL.code,
                IKSdkErrorCode.AD_NETWORK_NULL.message
            )
            listener.onAdShowFailed(adNetwork.value, screen, "unknown", error)
            IKLogs.d(TAG_LOG) { "showAdNetworkBackup ad network null: $error" }
            showAdListener?.onAdShowFail(error)
            return
        }
        IKLogs.d(TAG_LOG) { "showAdNetworkBackup show available ad" }
        this.showAvailableAd(
            mUiScope,
            screen,
            adView,
            "",
            listener,
            object : IKSdkShowWidgetAdListener {
                override fun onAdClick() {
                    showAdListener?.onAdClick()
                }

                override fun onAdShowFail(error: IKAdError) {
                    IKLogs.d(TAG_LOG) { "showAdNetworkBackup show fail: $error" }
                    showAdListener?.onAdShowFail(error)
                    cancelJob(delayJob)
                }

                override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                    IKLogs.d(TAG_LOG) { "showAdNetworkBackup showed" }
                    showAdListener?.onAdShowed(adData)
                    cancelJob(delayJob)
                }
            }
        )
    }

    /**
     * Runs in two stages on the Default dispatcher. If ready MAX ads exist, it shows one and
     * refills the cache. If none exist, it loads and shows through loadAndShow. The targetPriority
     * parameter of the local addAdsToList shadows this one, so the outer value reaches it only
     * through the call below.
     */
    fun showAdNormal(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?,
        canRetry: Boolean,
        targetPriority: Boolean = true
    ) {
        IKLogs.d(TAG_LOG) { "showAdNormal start" }
        val listener = createIKSdkBaseListener(adListener)

        // Collects the ready ads of a network; stops at the first entry without a loaded view
        suspend fun addAdsToList(
            targetPriority: Boolean,
            listAds: ArrayList<IkmDisplayWidgetAdView>,
            adNetwork: AdNetwork,
            count: Int
        ) {
            // Only AD_MAX has a source. Any other network, or a null list, becomes an empty list.
            val listAdReady = when (adNetwork) {
                AdNetwork.AD_MAX -> adMax?.getListAdReady(targetPriority, count)
                else -> null
            } ?: emptyList()
            val iterator = listAdReady.iterator()
            while (iterator.hasNext()) {
                // If the iterator throws, collection ends with the entries gathered so far.
                // Collection also ends at the first entry without a loaded view, so [v1, null, v3]
                // adds only v1.
                val ad = runCatching { iterator.next() }.getOrNull() ?: break
                val maxAdView = ad.loadedAd
                if (maxAdView == null) break
                listAds.add(
                    IkmDisplayWidgetAdView(
                        ad,
                        SDKAdPriorityDto(adNetwork.value, ad.adPriority, ad.showPriority),
                        "mrec"
                    )
                )
            }
        }

        // countRetry starts at 1 on each loadAndShow call, so one call allows at most one
        // READY_CURRENT_AD recall.
        suspend fun loadAndShow(isValid: Boolean) {
            if (!isValid) {
                adListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return
            }
            IKLogs.d(TAG_LOG) { "showAdNormal loadAndShow" }
            var countRetry = 1
            loadAndShowAd(screen, adView, listener, object : IKSdkShowWidgetAdListener {
                override fun onAdClick() {
                    adListener?.onAdClick()
                }

                override fun onAdReloadFail(error: IKAdError) {
                    adListener?.onAdReloadFail(error)
                    IKLogs.d(TAG_LOG) { "showAdNormal reload fail: $error" }
                }

                override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
                    adListener?.onAdReloaded(adData)
                    IKLogs.d(TAG_LOG) { "showAdNormal reloaded" }
                }

                override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                    IKLogs.d(TAG_LOG) { "showAdNormal showed" }
                    adListener?.onAdShowed(adData)
                    IKLogs.d(TAG_LOG) { "showAdNormal load next ad" }
                    // Refills the cache after a successful show. The outcome of that load is
                    // ignored.
                    loadAd(screen, object : IKSdkLoadAdCoreListener {
                        override fun onAdLoadFail(error: IKAdError) {
                        }

                        override fun onAdLoaded() {
                        }
                    })
                }

                override fun onAdShowFail(error: IKAdError) {
                    IKLogs.d(TAG_LOG) { "showAdNormal show fail: $error" }
                    // Both retry branches call back in with canRetry and targetPriority set to false,
                    // so the nested call reports its failure instead of retrying again.
                    if (canRetry && countRetry > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
                        // Example: a first failure with READY_CURRENT_AD recalls showAd, and
                        // countRetry then drops from 1 to 0. Any other code with canRetry set goes
                        // to showAdNormal instead.
                        showAd(screen, adView, itemAds, adListener, false, false)
                        countRetry--
                    } else if (canRetry) {
                        showAdNormal(screen, adView, itemAds, adListener, false, false)
                    } else {
                        adListener?.onAdShowFail(error)
                    }
                    IKLogs.d(TAG_LOG) { "showAdNormal load next ad" }
                    // This refill load runs after a failure whichever branch was taken above,
                    // including the one that reports the failure.
                    loadAd(screen, object : IKSdkLoadAdCoreListener {
                        override fun onAdLoadFail(error: IKAdError) {
                            IKLogs.d(TAG_LOG) { "showAdNormal load next ad fail: $error" }
                        }

                        override fun onAdLoaded() {
                            IKLogs.d(TAG_LOG) { "showAdNormal load next ad loaded" }
                        }
                    })
                }
            }, itemAds, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }

        val listAds = arrayListOf<IkmDisplayWidgetAdView>()
        // listAds is used here only to test for emptiness. showAdNetwork picks its own ad from the
        // adapter, not from this list.
        IKSdkExt.launchWithSupervisorJob(mUiScope, Dispatchers.Default) {
            addAdsToList(targetPriority, listAds, AdNetwork.AD_MAX, 8)
            if (listAds.isEmpty()) {
                // Because adMax is always built by its lazy block, this passes true, and the
                // NOT_VALID_ADS_TO_SHOW branch of loadAndShow is not reached from here.
                loadAndShow(adMax != null)
                return@launchWithSupervisorJob
            }
            adMax.showAdNetwork(screen, adView, AdNetwork.AD_MAX, listener, adListener, itemAds, null)
            // After starting the show, a further load refills the cache, and its result is
            // ignored.
            loadAd(screen, object : IKSdkLoadAdCoreListener {
                override fun onAdLoadFail(error: IKAdError) {
                }

                override fun onAdLoaded() {
                }
            })
        }
    }

    /**
     * Makes one last attempt after a show failure. It loads a fresh ad, then shows it through
     * showAdNetworkBackup, which reports to the caller rather than chaining again.
     */
    internal fun loadAndShowBackupAd(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        adView: IKWidgetAdViewCore,
        error: IKAdError,
        showAdListener: IKSdkShowWidgetAdListener?,
        listener: IKSdkBaseListener
    ) {
        // Only an explicit false turns the backup off. A null enableBackup still lets the backup
        // run.
        if (itemAds.enableBackup == false) {
            showAdListener?.onAdShowFail(error)
            return
        }

        val context = WeakReference(IKBaseApplication.getInstance()?.applicationContext).get()
        if (context == null) {
            // This path reports CONTEXT_NOT_VALID rather than the original error.
            showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }

        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            // The network starts as AD_MOB and switches to AD_MAX only when the adapter exists.
            // With a null adapter, showAdNetworkBackup would report AD_NETWORK_NULL.
            var adNetwork = AdNetwork.AD_MOB
            val adLoader = adMax
            if (adLoader != null) {
                adNetwork = AdNetwork.AD_MAX
            }
            loadAd(screen, object : IKSdkLoadAdCoreListener {
                override fun onAdLoadFail(error: IKAdError) {
                    // A failed backup load reports the load error, which replaces the original
                    // show error passed in.
                    showAdListener?.onAdShowFail(error)
                }

                override fun onAdLoaded() {
                    adLoader.showAdNetworkBackup(
                        screen,
                        adView,
                        adNetwork,
                        listener,
                        showAdListener,
                        itemAds,
                        null
                    )
                }
            })
        }
    }
}

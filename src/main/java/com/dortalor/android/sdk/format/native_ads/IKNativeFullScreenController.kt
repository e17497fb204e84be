/*
 * Singleton controller for full-screen native ads served through AdMob and Google Ad Manager, with
 * the MAX, FairBid and IK slots fixed to null. showAd wraps the caller's listener and launches
 * LoadAndShowFullScreenAd. loadAndShowAd checks its preconditions and then hands an iterator over
 * the screen's in-app ad items to LoadAndShowNetworksCoroutine. loadAndShowAdNetwork runs one
 * network's load-and-show and turns its callbacks into a Boolean. isAdReady and addAndGetAdObject
 * scan the networks in the fixed order AdMob, Ad Manager, MAX, with a reload limit of 8.
 * Configuration comes from getAdDto, which caches into the shared mAdDto field.
 */
package com.dortalor.android.sdk.format.native_ads

import android.content.Context
import com.google.ik_sdk.nativeads.CheckAndLoadNativeAdCoroutine
import com.google.ik_sdk.nativeads.LoadAndShowAdNetworkFailLog
import com.google.ik_sdk.nativeads.LoadAndShowAdNetworkLog
import com.google.ik_sdk.nativeads.LoadAndShowAdNetworkNullAdLog
import com.google.ik_sdk.nativeads.LoadAndShowAdNetworkShowFailLog
import com.google.ik_sdk.nativeads.LoadAndShowFullScreenAd
import com.google.ik_sdk.nativeads.LoadAndShowNetworksCoroutine
import com.google.ik_sdk.nativeads.ShowAdCoroutine
import com.google.ik_sdk.nativeads.ShowAdFullScreenLog
import com.google.ik_sdk.nativeads.ShowFailLogMessage
import com.google.ik_sdk.nativeads.ShowedLogMessage
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdNetwork.AD_MANAGER
import com.dortalor.android.sdk.data.dto.AdNetwork.AD_MAX
import com.dortalor.android.sdk.data.dto.AdNetwork.AD_MOB
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.admob.NativeFullScreenAdmob
import com.dortalor.android.sdk.mediation.applovin.NativeFullScreenMAX
import com.dortalor.android.sdk.mediation.gam.NativeFullScreenGam
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.utils.IKSdkSerUtils
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

object IKNativeFullScreenController : IKSdkBaseAdController() {
    private const val TAG_LOG = "IKNativeController_"
    val mutexWait = Mutex()

    override val admob: NativeFullScreenAdmob by lazy { NativeFullScreenAdmob() }
    override val adGam: NativeFullScreenGam by lazy { NativeFullScreenGam() }
    /**
     * MAX, FairBid and IK are not used by this format. Because adMax is always null, the MAX
     * branches in isAdReady and addAdsToList contribute nothing.
     */
    override val adMax: NativeFullScreenMAX? get() = null
    override val adFairBid: IKSdkBaseAd<*>? get() = null
    override val adIK: IKSdkBaseAd<*>? get() = null

    /**
     * This is a getter, so every access builds a new listener object. The empty strings and the
     * "native_full" label are passed as-is to IKSdkBaseTrackingListener.
     */
    override val mTrackingListener: IKSdkBaseTrackingListener
        get() = object : IKSdkBaseTrackingListener(
            "", "native_full", "", ""
        ) {}

    /**
     * Looks the config up in the repository up to three times: at once, after 1 s, and after
     * another 1 s. It returns as soon as mAdDto is non-null, so a caller waits at most about 2 s
     * plus lookup time. A null lookup never clears mAdDto, so a value cached by an earlier call is
     * returned at once even if the repository now yields null.
     */
    override suspend fun getAdDto(): IKSdkBaseDto? {
        IKDataRepository.getInstance()?.getSDKNativeFullScreen()?.let { mAdDto = it }
        if (mAdDto == null) {
            delay(1000)
            IKDataRepository.getInstance()?.getSDKNativeFullScreen()?.let { mAdDto = it }
        }
        if (mAdDto != null) {
            return mAdDto
        }
        delay(1000)
        IKDataRepository.getInstance()?.getSDKNativeFullScreen()?.let { mAdDto = it }
        return mAdDto
    }

    override suspend fun getOtherAd(): IKAdapterDto? {
        return IKDataCoreManager.getOtherNativeAds()
    }

    /**
     * Returns true at the first network reporting a ready ad, checking AdMob, then Ad Manager,
     * then MAX with reload limit 8. targetPriority is passed through unchanged. Since adMax is
     * null, the MAX check is always false.
     */
    suspend fun isAdReady(targetPriority: Boolean = false): Boolean {
        if (admob.isAdReady(targetPriority, 8)) {
            return true
        }
        if (adGam.isAdReady(targetPriority, 8)) {
            return true
        }
        if (adMax?.isAdReady(targetPriority, 8) == true) {
            return true
        }
        return false
    }

    /**
     * Builds a fresh list of AdMob's ready ads, then Ad Manager's, then MAX's (none, as adMax is
     * null). Within each network, ads keep the order getListAdReady returns.
     */
    suspend fun addAndGetAdObject(targetPriority: Boolean): ArrayList<IKSdkBaseLoadedAd<*>> {
        return ArrayList<IKSdkBaseLoadedAd<*>>().apply {
            addAdsToList(targetPriority, this, AD_MOB, 8)
            addAdsToList(targetPriority, this, AD_MANAGER, 8)
            addAdsToList(targetPriority, this, AD_MAX, 8)
        }
    }

    private suspend fun addAdsToList(
        targetPriority: Boolean,
        list: ArrayList<IKSdkBaseLoadedAd<*>>,
        adNetwork: AdNetwork,
        maxReloadCount: Int
    ) {
        // Any other network, or a null adMax or null result, becomes an empty list, so nothing is
        // added.
        val item = when (adNetwork) {
            AD_MOB -> admob.getListAdReady(targetPriority, maxReloadCount)
            AD_MANAGER -> adGam.getListAdReady(targetPriority, maxReloadCount)
            AD_MAX -> adMax?.getListAdReady(targetPriority, maxReloadCount)
            else -> null
        } ?: emptyList()

        // Stops at the first entry without a loaded ad
        val iterator = item.iterator()
        while (iterator.hasNext()) {
            // An exception from next() becomes null, which ends the scan the same way an unloaded
            // entry does. Example: entries [A loaded, B unloaded, C loaded] add only A.
            val ad = runCatching { iterator.next() }.getOrNull()
            if (ad?.loadedAd == null) break
            list.add(ad)
        }
    }

    /**
     * Returns at once. The preload runs as a coroutine launched in mUiScope, and screen and
     * callback are handed unchanged to CheckAndLoadNativeAdCoroutine.
     */
    fun preloadAd(screen: String, callback: IKSdkLoadAdCoreListener) {
        mUiScope.launchWithSupervisorJob {
            CheckAndLoadNativeAdCoroutine(screen, callback)
        }
    }

    /**
     * Builds the network-level listener. Every event is forwarded to mTrackingListener, and only
     * clicks also reach adListener, before tracking. Showed, impression, dismissed and show-failed
     * events do not reach adListener through this object.
     */
    private fun createIKSdkBaseListener(adListener: IKSdkShowWidgetAdListener?) =
        object : IKSdkBaseListener() {
            override fun onAdShowed(
                adNetworkName: String, screen: String, scriptName: String,
                priority: Int, adUUID: String
            ) {
                mTrackingListener.onAdShowed(adNetworkName, screen, scriptName, priority, adUUID)
            }

            override fun onAdImpression(
                adNetworkName: String, screen: String, scriptName: String, adUUID: String
            ) {
                mTrackingListener.onAdImpression(adNetworkName, screen, scriptName, adUUID)
            }

            override fun onAdClicked(
                adNetworkName: String, screen: String, scriptName: String, adUUID: String
            ) {
                adListener?.onAdClick()
                mTrackingListener.onAdClicked(adNetworkName, screen, scriptName, adUUID)
            }

            override fun onAdDismissed(
                adNetworkName: String, screen: String, scriptName: String, adUUID: String
            ) {
                mTrackingListener.onAdDismissed(adNetworkName, screen, scriptName, adUUID)
            }

            override fun onAdShowFailed(
                adNetworkName: String, screen: String, scriptName: String, error: IKAdError
            ) {
                mTrackingListener.onAdShowFailed(adNetworkName, screen, scriptName, error)
            }
        }

    /**
     * Returns at once, while the work runs on Dispatchers.Default in mUiScope. adsListener feeds
     * tracking and showAdListener wraps adListener with log lines. LoadAndShowFullScreenAd
     * receives both of these plus the raw adListener.
     */
    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?
    ) {
        IKLogs.d(TAG_LOG) { ShowAdFullScreenLog() }

        val adsListener = createIKSdkBaseListener(adListener)
        val showAdListener = object : IKSdkShowWidgetAdListener {
            override fun onAdClick() {
                adListener?.onAdClick()
            }

            override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                adListener?.onAdShowed(adData)
                IKLogs.d(TAG_LOG) { ShowedLogMessage() }
            }

            override fun onAdShowFail(error: IKAdError) {
                adListener?.onAdShowFail(error)
                IKLogs.d(TAG_LOG) { ShowFailLogMessage(error)() }
            }
        }

        mUiScope.launchWithSupervisorJob(Dispatchers.Default) {
            LoadAndShowFullScreenAd(
                screen, adView, adLayout, adsListener, itemAds, showAdListener, adListener,
            )
        }
    }

    /**
     * Launches showing an already available ad in [scope].
     */
    internal fun handleShowAvailableAd(
        adsListener: IKSdkShowWidgetAdListener?,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        listener: IKSdkBaseListener,
        showAdsListener: IKSdkShowWidgetAdListener,
        scope: CoroutineScope
    ) {
        // Called from ShowAdRelayListener.onAdShowFail with mUiScope. The same scope both launches
        // ShowAdCoroutine and is passed into it, and this method returns immediately.
        scope.launchWithSupervisorJob {
            ShowAdCoroutine(
                adsListener, scope, screen, adView, adLayout, listener, showAdsListener
            )
        }
    }

    /**
     * Each guard below reports the caller-supplied error to showAdListener and returns; adListener
     * gets nothing on these paths. The checks run in order: async loading allowed, application
     * context present, config with at least one adapter, and non-empty in-app data for screen.
     * Because getAdDto may delay, a missing config costs about 2 s before failing.
     */
    suspend fun loadAndShowAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adListener: IKSdkBaseListener,
        itemAds: IKSdkProdWidgetDetailDto?,
        showAdListener: IKSdkShowWidgetAdListener?,
        error: IKAdError
    ) {
        if (!IKSdkUtilsCore.canLoadAdAsync()) {
            showAdListener?.onAdShowFail(error)
            return
        }

        val context: Context? = WeakReference(IKBaseApplication.getInstance()?.applicationContext).get()
        if (context == null) {
            showAdListener?.onAdShowFail(error)
            return
        }

        val adDto = getAdDto()
        val adapters = adDto?.adapters
        if (adapters.isNullOrEmpty()) {
            showAdListener?.onAdShowFail(error)
            return
        }

        val items = getAdDataInApp(screen)
        if (items.isNullOrEmpty()) {
            showAdListener?.onAdShowFail(error)
            return
        }

        // Suspends until the block built by LoadAndShowNetworksCoroutine finishes on
        // Dispatchers.Default. That block receives an iterator over items rather than the list
        // itself.
        withContext(
            Dispatchers.Default,
            LoadAndShowNetworksCoroutine(
                items.iterator(), screen, adView, adLayout, adListener, showAdListener
            )
        )
    }

    /**
     * Extension on a nullable network adapter that turns its callback-based load-and-show into a
     * suspend call. It returns true when the ad showed and false when it failed, suspending until
     * the wrapping listener reports one of these outcomes.
     */
    suspend fun IKSdkBaseNativeAds<*>?.loadAndShowAdNetwork(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adNetwork: AdNetwork,
        adsListener: IKSdkBaseListener,
        showAdsListener: IKSdkShowWidgetAdListener?
    ): Boolean {
        val loadAdJob = CompletableDeferred<Boolean>()
        IKLogs.d(TAG_LOG) { LoadAndShowAdNetworkLog() }

        // A null receiver fails at once. The AD_NETWORK_NULL error goes to adsListener, with
        // script name "unknown", and to showAdsListener.
        if (this == null) {
            val error = IKAdError(
                IKSdkErrorCode.AD_NETWORK_NULL.code,
                IKSdkErrorCode.AD_NETWORK_NULL.message
            )
            adsListener.onAdShowFailed(adNetwork.value, screen, "unknown", error)
            showAdsListener?.onAdShowFail(error)
            IKLogs.d(TAG_LOG) { LoadAndShowAdNetworkShowFailLog(error)() }
            return false
        }

        // Uses the first in-app item whose adNetwork equals adNetwork.value. A missing or disabled
        // item reports NO_DATA_TO_LOAD_AD to showAdsListener only, not to adsListener.
        val items = getAdDataInApp(screen)
        val itemAdsDto = items?.firstOrNull { it.adNetwork == adNetwork.value }
        if (itemAdsDto == null || !itemAdsDto.enable) {
            val error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            showAdsListener?.onAdShowFail(error)
            IKLogs.d(TAG_LOG) { LoadAndShowAdNetworkNullAdLog() }
            return false
        }
        // Mediation is initialised from the chosen item before the network is asked to load.
        IKSdkSerUtils.initMediation(itemAdsDto)

        // This local shadows the parameter, but inside the object the name still resolves to the
        // caller's listener, so each event is forwarded after loadAdJob is completed. Only the
        // first complete() takes effect, so a show followed by a fail yields true.
        val showAdsListener = object : IKSdkShowWidgetAdListener {
            override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                loadAdJob.complete(true)
                showAdsListener?.onAdShowed(adData)
            }

            override fun onAdClick() {
                showAdsListener?.onAdClick()
            }

            override fun onAdShowFail(error: IKAdError) {
                IKLogs.d(TAG_LOG) { LoadAndShowAdNetworkFailLog(error)() }
                loadAdJob.complete(false)
                showAdsListener?.onAdShowFail(error)
            }
        }

        // Receives the wrapping listener rather than the caller's, so the outcome reaches
        // loadAdJob.
        this.loadAndShowAd(
            mUiScope, screen, adView, adLayout, "", itemAdsDto.single, adsListener, showAdsListener
        )

        return loadAdJob.await()
    }
}

/*
 * Runs native ads in widget views on top of IKSdkBaseAdController. showAd launches in mUiScope and
 * shows readyLoader's pick when one is ready. Otherwise it loads for the screen and picks again
 * once the load reports back. Each show is given a ShowAdNetworkListener built from the item,
 * views and tracked listener. loadAndShowBackupAd and showAdNetworkBackup handle the backup ad
 * once a network's show has failed; the backup show uses its own listener and has no further
 * fallback.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.admob.NativeAdmob
import com.dortalor.android.sdk.mediation.applovin.NativeMAX
import com.dortalor.android.sdk.mediation.gam.NativeGam
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.nativeads.NativeAdLoadCoroutine
import com.google.ik_sdk.nativeads.NativeGamFactory
import com.google.ik_sdk.nativeads.NativeMaxFactory
import com.google.ik_sdk.nativeads.ShowWithDisplayAdViewCoroutine
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.utils.IKLogs
import com.google.ik_sdk.nativeads.DisableBackupLog
import com.google.ik_sdk.nativeads.LoadAndShowBackupAdFailLog
import com.google.ik_sdk.nativeads.LoadBackupAdLog
import com.google.ik_sdk.nativeads.ShowAdNetworkBackupFailLog
import com.google.ik_sdk.nativeads.ShowAvailableAdLog
import com.google.ik_sdk.nativeads.loadAndShowBackupAdAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

/**
 * Native ads in widget views: shows the best ready ad of the native script in the app's layout,
 * loading one first when none is ready; preloads for a screen.
 */
object IKNativeController : IKSdkBaseAdController() {
    override val admob: NativeAdmob by lazy { NativeAdmob() }

    override val mTrackingListener: IKSdkBaseTrackingListener
        get() = object : IKSdkBaseTrackingListener("", "native", "", "") {}

    override suspend fun getAdDto(): IKSdkBaseDto? {
        // As with interstitials, mAdDto changes only when the repository returns a script;
        // otherwise the last value, possibly null, comes back.
        IKDataRepository.getInstance()?.getSDKNative()?.let { mAdDto = it }
        return mAdDto
    }

    suspend fun isAdReady(): Boolean = readyLoader("") != null

    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?
    ) {
        // A tracked listener whose onClick hook forwards clicks to adListener; the loader receives
        // it alongside showListener.
        val listener = trackedListener(onClick = { adListener?.onAdClick() })
        // The loaders take a non-null IKSdkShowWidgetAdListener, so the nullable adListener is
        // wrapped, and each event is forwarded only when adListener is set.
        val showListener = object : IKSdkShowWidgetAdListener {
            override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                adListener?.onAdShowed(adData)
            }

            override fun onAdShowFail(error: IKAdError) {
                adListener?.onAdShowFail(error)
            }

            override fun onAdClick() {
                adListener?.onAdClick()
            }
        }
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            val ready = readyLoader(screen)
            // The cast to IKSdkBaseNativeAds throws if readyLoader's loader is not a native one.
            // The label falls back from the adapter's to the item's, then to empty.
            // ShowAdNetworkListener also gets this coroutine's Job.
            if (ready != null) {
                (ready.first as IKSdkBaseNativeAds<*>).showAd(
                    mUiScope, screen, adView, adLayout, ready.second.label ?: itemAds.label.orEmpty(), listener,
                    ShowAdNetworkListener(showListener, coroutineContext.job, screen, itemAds, adView, adLayout, listener)
                )
                return@launchWithSupervisorJob
            }
            // With nothing ready, loadAd runs for the screen first. Its callbacks are plain
            // functions, so the success path launches a new coroutine to call the suspending
            // readyLoader.
            loadAd(screen, object : IKSdkLoadAdCoreListener {
                override fun onAdLoaded() {
                    IKSdkExt.launchWithSupervisorJob(mUiScope) {
                        val loaded = readyLoader(screen)
                        // If readyLoader still finds nothing after a successful load, the show
                        // fails with NOT_VALID_ADS_TO_SHOW. On this path the item's label is not
                        // used as a fallback.
                        if (loaded == null) {
                            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                            return@launchWithSupervisorJob
                        }
                        (loaded.first as IKSdkBaseNativeAds<*>).showAd(
                            mUiScope, screen, adView, adLayout, loaded.second.label.orEmpty(), listener,
                            ShowAdNetworkListener(showListener, coroutineContext.job, screen, itemAds, adView, adLayout, listener)
                        )
                    }
                }

                // A failed load fails the show with the load's own error, and only showListener
                // hears it, not the tracked listener.
                override fun onAdLoadFail(error: IKAdError) {
                    showListener.onAdShowFail(error)
                }
            })
        }
    }

    /** Shows the ad a display view holds, through the network that loaded it. */
    fun showWithDisplayAdView(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        displayWidgetAdView: IkmDisplayWidgetAdView,
        adListener: IKSdkShowWidgetAdListener?
    ) {
        // Called directly, with no coroutine launched here. adListener goes in wrapped for
        // tracking by IKNativeControllerSdkBaseListener, as is, and inside a non-null forwarding
        // wrapper.
        ShowWithDisplayAdViewCoroutine(
            displayWidgetAdView, screen, adView, adLayout, IKNativeControllerSdkBaseListener(adListener), adListener,
            object : IKSdkShowWidgetAdListener {
                override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                    adListener?.onAdShowed(adData)
                }

                override fun onAdShowFail(error: IKAdError) {
                    adListener?.onAdShowFail(error)
                }

                override fun onAdClick() {
                    adListener?.onAdClick()
                }
            }
        )
    }

    override val adGam: NativeGam by lazy { NativeGamFactory() }
    private var max: NativeMAX? = null
    /**
     * adMax is cached only when NativeMaxFactory returns non-null; while it returns null, every
     * read calls the factory again. adGam is built once on first use.
     */
    override val adMax: NativeMAX? get() = max ?: NativeMaxFactory()?.also { max = it }

    /** The ready ads of AdMob, then Ad Manager, then MAX (as IKNativeFullScreenController's). */
    suspend fun addAndGetAdObject(targetPriority: Boolean): ArrayList<IKSdkBaseLoadedAd<*>> =
        ArrayList<IKSdkBaseLoadedAd<*>>().apply {
            // listOfNotNull leaves out adMax while its factory returns null; each network's ready
            // ads are appended in admob, adGam, adMax order.
            listOfNotNull(admob, adGam, adMax).forEach { addAll(it.getListAdReady(targetPriority, 8)) }
        }

    /** Preloads the script's native ads for screen; the result arrives later through callback. */
    fun preloadAd(screen: String, callback: IKSdkLoadAdCoreListener) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) { NativeAdLoadCoroutine(screen, callback) }
    }

    /** The native backup: the other-ad config (as the full-screen native's). */
    override suspend fun getOtherAd(): IKAdapterDto? = IKDataCoreManager.getOtherNativeAds()

    /**
     * After the network's show failed with error: the other ad loads and shows in adView; with the backup off
     * (enableBackup false) or no context, showAdListener hears the failure.
     */
    internal fun loadAndShowBackupAd(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        error: IKAdError,
        showAdListener: IKSdkShowWidgetAdListener?,
        listener: IKSdkBaseListener
    ) {
        IKLogs.d("IKNativeController_", LoadBackupAdLog)
        // Only an explicit false turns the backup off, so a null enableBackup lets the backup run.
        // When the backup is off, the caller's original error is reported unchanged.
        if (itemAds.enableBackup == false) {
            IKLogs.d("IKNativeController_", DisableBackupLog)
            showAdListener?.onAdShowFail(error)
            return
        }
        // Without an application context, the original error is replaced by CONTEXT_NOT_VALID.
        val context = IKBaseApplication.context() ?: run {
            IKLogs.d("IKNativeController_", LoadAndShowBackupAdFailLog)
            showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            loadAndShowBackupAdAction(screen, adView, adLayout, listener, context, showAdListener, error)
        }
    }

    /** Shows the backup ad adLoader has loaded; its outcome is final (no further fallback). */
    fun showAdNetworkBackup(
        adLoader: IKSdkBaseNativeAds<*>?,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adNetwork: AdNetwork,
        listener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener?,
        delayJob: Job?
    ) {
        // With no loader there is no backup to show. delayJob is cancelled first, then
        // AD_NETWORK_NULL goes to the tracked listener with script "unknown" and to
        // showAdListener.
        if (adLoader == null) {
            cancelJob(delayJob)
            val error = IKAdError(IKSdkErrorCode.AD_NETWORK_NULL)
            IKLogs.d("IKNativeController_", ShowAdNetworkBackupFailLog(error))
            listener.onAdShowFailed(adNetwork.value, screen, "unknown", error)
            showAdListener?.onAdShowFail(error)
            return
        }
        IKLogs.d("IKNativeController_", ShowAvailableAdLog)
        // The backup show uses an empty script name, and ShowAdNetworkBackupListener receives
        // showAdListener and delayJob where the normal path passes a ShowAdNetworkListener.
        adLoader.showAd(mUiScope, screen, adView, adLayout, "", listener, ShowAdNetworkBackupListener(showAdListener, delayJob))
    }
}

package com.dortalor.android.sdk.core

import android.content.Context
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.google.ik_sdk.remote.AnotherAdShowingCheck
import com.google.ik_sdk.remote.BackupFormatLog
import com.google.ik_sdk.remote.InitCoreTask
import com.google.ik_sdk.remote.LoadFirstAdsTask
import com.google.ik_sdk.remote.LoadSplashScreenAd
import com.google.ik_sdk.remote.SplashInterLoader
import com.google.ik_sdk.remote.SplashInterLoader2
import com.google.ik_sdk.remote.loadSplashOpenAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** The SDK's ad core: its start (first-ad settings, ad activities, configuration sync) and shared state. */
abstract class CoreController {
    val mUiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val mRepository: IKDataRepository? get() = IKDataRepository.getInstance()

    var mEnableRewarded = false

    /** The format of the first (splash) ad: "open" or "inter". */
    var firstAdsType: String = IKAdFormat.OPEN.value

    fun showLogD(tag: String, message: () -> Any?) {
        IKLogs.d("IKSdkController") { "$tag: ${IKLogs.text(message)}" }
    }

    /** True when the first-ad settings turn the first (splash) ad off. */
    var disableFirstAd = false

    suspend fun getFirstAdType() {
        mRepository?.getSDKFirstAd()?.let { firstAd ->
            firstAd.adsFormat?.let { firstAdsType = it }
            disableFirstAd = firstAd.disableAd == true
        }
    }

    /**
     * True when an ad of the first-ad format is ready to show. The flags its callers pass (what is
     * loading, whether to reload) do not change the answer here.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun checkAvailableFirstAds(
        isLoaded: Boolean = false, checkShow: Boolean = false, rewardedAds: Boolean = false, isLoading: Boolean = false
    ): Boolean = if (firstAdsType == IKAdFormat.INTER.value) IKInterController.isAdReady() else IKAppOpenController.isAdReady()

    /** Names that mark an activity as a full-screen ad (matched in its class name). */
    fun addContainAdActivity() {
        IkmSdkCoreFunc.SdkF.mContainAdActivity.addAll(listOf("AdActivity", "AppLovinFullscreenActivity"))
    }

    /** True while a full-screen ad shows, or an ad activity is on top. */
    suspend fun isAnOtherAdsShowing(): Boolean = AnotherAdShowingCheck(this)()

    /** Starts the core: caches the first-ad settings and syncs the configuration. */
    suspend fun initCore(context: Context, enableRewarded: Boolean) = InitCoreTask(this, context, enableRewarded)()

    /** When the last interstitial showed (ms): the next one's block time counts from it. */
    var lastTimeShowInterAd = 0L

    /** True when the first-ad settings turn the stored dated scripts off. */
    var disableDataLocal = false

    /** True while the first ad's backup loads (BackupFirstAdLoader). */
    var mIsFirstBackupAdLoading = false

    /** Loads the first ad's backup in the format the first-ad settings give it (backupAdFormat). */
    fun loadBackupFirstAd(firstAd: IKSdkFirstAdDto, callback: IKSdkLoadAdCoreListener) {
        showLogD("loadBackupFirstAd", BackupFormatLog(firstAd))
        when (firstAd.backupAdFormat) {
            IKAdFormat.INTER.value -> IKInterController.loadBackupAd(mUiScope, callback)
            IKAdFormat.OPEN.value -> IKAppOpenController.loadBackupAd(mUiScope, callback)
            else -> callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }
    }

    /**
     * True while the first (splash) ad loads: the adFirstLoading of the first-ad format's
     * controller, the one the splash show watches (interstitial unless the format is "open").
     */
    var mIsFirstAdLoading: Boolean
        get() = if (firstAdsType != IKAdFormat.OPEN.value) IKInterController.adFirstLoading else IKAppOpenController.adFirstLoading
        set(value) {
            if (firstAdsType != IKAdFormat.OPEN.value) IKInterController.adFirstLoading = value else IKAppOpenController.adFirstLoading = value
        }

    /** Asks fetcher every interval ms until it gives data or timeout ms have passed: the data, or null. */
    suspend fun <T> getDataWithTimeout(timeout: Long, interval: Long, fetcher: suspend () -> T?): T? =
        withTimeoutOrNull(timeout) {
            var data = fetcher()
            while (data == null) {
                delay(interval)
                data = fetcher()
            }
            data
        }

    /** getDataWithTimeout for a list: an empty list is no data yet. */
    suspend fun <T> getDataWithTimeoutList(timeout: Long, interval: Long, fetcher: suspend () -> List<T>?): List<T>? =
        getDataWithTimeout(timeout, interval) { fetcher()?.takeIf { it.isNotEmpty() } }

    /**
     * The splash ad's load: the first-ad settings (LoadSplashScreenAd), then the first ad of their
     * format, from today's stored scripts unless the settings turn those off (then once the
     * format's configuration is there).
     */
    suspend fun loadSplashScreenAdCore(listener: IKLoadAdListener?) {
        LoadSplashScreenAd(this, Ref.ObjectRef())()
        when (firstAdsType) {
            IKAdFormat.INTER.value -> if (disableDataLocal) SplashInterLoader2.load(this, listener) else SplashInterLoader(this, listener).load()
            IKAdFormat.OPEN.value -> if (disableDataLocal) loadSplashOpenAd(listener) else LoadFirstAdsTask(this, listener)()
            else -> listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }
    }
}

package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Runs the remote config sync workflow.
 *
 * @param onComplete Called once the first group of sync tasks has finished, or after a short delay
 * when the config was fetched less than 30 seconds ago.
 */
internal suspend fun CoroutineScope.runRemoteConfigSync(onComplete: (() -> Unit)?) {
    try {
        val v = IKRemoteDataManager.mRemoteConfig?.getString("update_app_config")
        IKDataCoreManager.setUpdateAppConfig(v ?: "")
    } catch (e: Throwable) { }
    // Started before the skip check, so it runs on both paths. On the skip path it is left running
    // in the receiver scope and not awaited.
    val cmpRequestEnableTask = async(Dispatchers.Default) { CmpRequestEnableSaver.save() }
    // Skip the full sync when the config was fetched within the last 30 seconds
    val shouldSkipSync = System.currentTimeMillis() - IKRemoteDataManager.mLastTimeGetConfig < 30_000L

    // For example, a fetch 12,000 ms ago skips the sync, while one 30,000 ms ago runs it.
    if (shouldSkipSync) {
        IKRemoteDataManager.showLogSdk("getDataRemoteConfig", LastTimeGetConfigBlock)
        delay(500)
        onComplete?.invoke()
        return
    }

    // Stamped before any task starts, so a second call within 30 seconds takes the skip path even
    // while this sync is still running.
    IKRemoteDataManager.mLastTimeGetConfig = System.currentTimeMillis()

    // Launch all parallel async tasks first
    val tOpenAd = async { OpenConfigUpdate().run() }
    val tGetEnable = async(Dispatchers.Default) { SyncRemoteConfig()() }
    val tConfigOpenNew = async { InterUpdateTask()() }
    val taskListNative = async { SyncRewardDataCoroutine().run() }
    val tNativeFullScreen = async { NativeSdkSyncTask().sync() }
    val tSplashAdaptive = async { SaveBannerConfigJob()() }
    val taskSaveAllAds = async { BackupAdSaver()() }
    val tBannerNativeSplash =
        async { FirstAdConfigSaver()() }
    val tAppResumeI = async { InsertProdInterConfig() }
    val tAppResumeH = async { insertRewardConfig() }
    val tFullscreen = async { ConfigOpenSaver.save() }
    val tBanner = async { WidgetConfigSaver().save() }
    val tIsClose = async(Dispatchers.Default) { insertBillingUserMock() }
    val tInnerWrapper = async { InsertNclConfig() }
    try {
        // Stored as false when the remote config is unavailable.
        val enabled = IKRemoteDataManager.mRemoteConfig?.getBoolean("enable_loadingNCL") ?: false
        IKSdkDataStore.putBoolean("enable_loadingNCL", enabled)
    } catch (e: Throwable) { }
    val tSaveOthers = async(Dispatchers.Default) { saveOtherConfig() }
    val tAdsConfig = async(Dispatchers.Default) { CacheAdsConfigSaver.save() }
    val tMaxConfig = async(Dispatchers.Default) { syncRemoteVersion() }

    // Save the MAX mediation config from Firebase Remote Config
    try {
        val mediationConfig = IKRemoteDataManager.mRemoteConfig?.getString("max_mediation_config") ?: ""
        // A blank value keeps the previously stored mediation config.
        if (mediationConfig.isNotBlank()) {
            IKSdkDataStore.putString("aws_mediation_config", mediationConfig)
        }
    }catch (e: Throwable) { }

    val tSaveToStart = async(Dispatchers.Default) { SyncDefaultOpenData() }
    val tInlineAd = async { SaveBannerInlineTask().run() }
    val tMrecWrapper = async { saveMrecDataCoroutine() }
    val tReloadFloatWrapper = async { SaveBannerCollapseTask().run() }
    val nativeFullScreenLoading = async { NativeFullScreenSaver().save() }
    val splashAdaptive = async { SaveAudioIconJob()() }

    // Await all parallel tasks
    cmpRequestEnableTask.await()
    tMaxConfig.await()
    tGetEnable.await()
    taskSaveAllAds.await()
    tIsClose.await()
    tSaveOthers.await()
    // Only the six tasks awaited above must finish before onComplete runs. The rest may still be
    // running, so the callback must not depend on their results.
    onComplete?.invoke()
    tAdsConfig.await()
    tOpenAd.await()
    tConfigOpenNew.await()
    taskListNative.await()
    tNativeFullScreen.await()
    tSplashAdaptive.await()
    tBannerNativeSplash.await()
    tAppResumeI.await()
    tFullscreen.await()
    tAppResumeH.await()
    tBanner.await()
    tInnerWrapper.await()
    tSaveToStart.await()
    tInlineAd.await()
    tMrecWrapper.await()
    tReloadFloatWrapper.await()
    nativeFullScreenLoading.await()
    splashAdaptive.await()

    IKRemoteDataManager.showLogSdk("getDataRemoteConfig", OnDoneLog)
}

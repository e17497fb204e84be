/*
 * Copies remote config values into local storage and runs the per-feature save tasks in parallel
 * in the caller's scope. Each run stamps mLastTimeGetConfig, and a later run within 30 seconds of
 * that stamp takes a short path instead of syncing again. The full path launches every task, then
 * awaits six of them before calling onComplete. It then awaits the rest and logs completion.
 */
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
    // Any exception from reading or storing this value is swallowed, so the rest of the sync still
    // runs.
    try {
        val v = IKRemoteDataManager.mRemoteConfig?.getString("update_app_config")
        IKDataCoreManager.setUpdateAppConfig(v ?: "")
    } catch (e: Throwable) { }
    // This task starts before the throttle check, so it runs on both paths. On the early return it
    // is not awaited and keeps running in the receiver scope.
    val cmpRequestEnableTask = async(Dispatchers.Default) { CmpRequestEnableSaver.save() }
    // Skip the full sync when the config was fetched within the last 30 seconds
    val shouldSkipSync = System.currentTimeMillis() - IKRemoteDataManager.mLastTimeGetConfig < 30_000L

    // For example, a fetch 10 000 ms ago gives 10 000 < 30 000, so the code logs, waits 500 ms,
    // calls onComplete and returns. A fetch 30 000 ms or more ago runs the full sync.
    if (shouldSkipSync) {
        IKRemoteDataManager.showLogSdk("getDataRemoteConfig", LastTimeGetConfigBlock)
        delay(500)
        onComplete?.invoke()
        return
    }

    // The stamp is set before any task launches, so a call arriving within 30 seconds takes the
    // short path even while this sync is still running.
    IKRemoteDataManager.mLastTimeGetConfig = System.currentTimeMillis()

    // Launch all parallel async tasks first
    val tOpenAd = async { OpenConfigUpdate().run() }
    // Tasks given Dispatchers.Default run on the shared background pool. The others inherit the
    // receiver scope's dispatcher.
    val remoteConfigSync = async(Dispatchers.Default) { SyncRemoteConfig()() }
    val interSync = async { InterUpdateTask()() }
    val rewardSync = async { SyncRewardDataCoroutine().run() }
    val tNativeFullScreen = async { NativeSdkSyncTask().sync() }
    val bannerSync = async { SaveBannerConfigJob()() }
    val backupAdSave = async { BackupAdSaver()() }
    val firstAdSave =
        async { FirstAdConfigSaver()() }
    val prodInterInsert = async { InsertProdInterConfig() }
    val rewardConfigInsert = async { insertRewardConfig() }
    val openConfigSave = async { ConfigOpenSaver.save() }
    val widgetConfigSave = async { WidgetConfigSaver().save() }
    val billingUserMockInsert = async(Dispatchers.Default) { insertBillingUserMock() }
    val nclConfigInsert = async { InsertNclConfig() }
    try {
        // A missing config stores false.
        val enabled = IKRemoteDataManager.mRemoteConfig?.getBoolean("enable_loadingNCL") ?: false
        IKSdkDataStore.putBoolean("enable_loadingNCL", enabled)
    } catch (e: Throwable) { }
    val tSaveOthers = async(Dispatchers.Default) { saveOtherConfig() }
    val tAdsConfig = async(Dispatchers.Default) { CacheAdsConfigSaver.save() }
    val remoteVersionSync = async(Dispatchers.Default) { syncRemoteVersion() }

    // Save the MAX mediation config from Firebase Remote Config
    try {
        val mediationConfig = IKRemoteDataManager.mRemoteConfig?.getString("max_mediation_config") ?: ""
        // A blank value is skipped, which leaves any previously stored mediation config in place.
        if (mediationConfig.isNotBlank()) {
            IKSdkDataStore.putString("aws_mediation_config", mediationConfig)
        }
    }catch (e: Throwable) { }

    val defaultOpenSync = async(Dispatchers.Default) { SyncDefaultOpenData() }
    val tInlineAd = async { SaveBannerInlineTask().run() }
    val tMrecWrapper = async { saveMrecDataCoroutine() }
    val bannerCollapseSave = async { SaveBannerCollapseTask().run() }
    val nativeFullScreenLoading = async { NativeFullScreenSaver().save() }
    val audioIconSave = async { SaveAudioIconJob()() }

    // Await all parallel tasks
    cmpRequestEnableTask.await()
    // onComplete waits only for the tasks awaited up to here. An exception rethrown by one of
    // these awaits leaves the function before onComplete is called.
    remoteVersionSync.await()
    remoteConfigSync.await()
    backupAdSave.await()
    billingUserMockInsert.await()
    tSaveOthers.await()
    onComplete?.invoke()
    tAdsConfig.await()
    tOpenAd.await()
    interSync.await()
    rewardSync.await()
    tNativeFullScreen.await()
    bannerSync.await()
    firstAdSave.await()
    prodInterInsert.await()
    openConfigSave.await()
    rewardConfigInsert.await()
    widgetConfigSave.await()
    nclConfigInsert.await()
    defaultOpenSync.await()
    tInlineAd.await()
    tMrecWrapper.await()
    bannerCollapseSave.await()
    nativeFullScreenLoading.await()
    audioIconSave.await()

    // This runs only after every launched task has been awaited.
    IKRemoteDataManager.showLogSdk("getDataRemoteConfig", OnDoneLog)
}

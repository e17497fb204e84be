/*
 * Reacts to a remote-config update by dropping empty, recent or throttled updates, then handing
 * the update to many concurrent sync tasks and waiting for them. A few keys are written to local
 * storage inline, each inside runCatching, so a read or write error is dropped there. The CMP task
 * starts before the 30-second throttle, so it runs even when the full refresh is skipped. Two
 * timestamps in IKRemoteDataManager gate the work: lastTimeUpdateConfig is only read here, while
 * mLastTimeGetConfig is both checked and stamped.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Holds one update that may be null; execute does nothing when it is null.
 */
internal class RemoteConfigUpdateJob(private val update: ConfigUpdate?) {
    /**
     * Declared as a CoroutineScope extension so that every async task becomes a child of the
     * caller's scope, not of this method.
     */
    suspend fun CoroutineScope.execute() {
        if (update == null) return

        // Stops when no config object exists or it holds no values, so no task runs against an
        // empty config.
        val allConfig = IKRemoteDataManager.mRemoteConfig?.all
        if (allConfig.isNullOrEmpty()) return

        // If update time is within 60s, skip
        if (System.currentTimeMillis() - IKRemoteDataManager.lastTimeUpdateConfig < 60_000) return

        // Store the app-update config when its key changed
        runCatching {
            if (update.updatedKeys.contains("update_app_config")) {
                IKDataCoreManager.setUpdateAppConfig(
                    IKRemoteDataManager.mRemoteConfig?.getString("update_app_config").orEmpty()
                )
            }
        }

        // Started before the throttle check
        val cmpUpdate = async(Dispatchers.Default) { updateCmpConfig(update) }

        // Throttle: at most one full refresh every 30s
        if (System.currentTimeMillis() - IKRemoteDataManager.mLastTimeGetConfig < 30_000) {
            // On this path cmpUpdate is never awaited and keeps running in the caller's scope
            // after the return. For example, with mLastTimeGetConfig at 100_000 and now at
            // 120_000, the gap of 20_000 is under 30_000, so only the CMP task runs.
            delay(500)
            return
        }
        // Stamped before the tasks launch, so a second update that arrives while they run is
        // throttled.
        IKRemoteDataManager.mLastTimeGetConfig = System.currentTimeMillis()

        // Fan-out independent operations
        val onConfigUpdateHandler = async { OnConfigUpdate(update)() }
        val remoteConfigSync2Job = async(Dispatchers.Default) { RemoteConfigSync2.syncRemoteConfig2() }
        val interConfigUpdateHandler = async { InterConfigUpdate(update).run() }
        val saveRewardConfigHandler = async { SaveRewardConfig(update) }
        val nativeConfigUpdateHandler = async { NativeConfigInserter(update).insert() }
        val bannerUpdateHandler = async { BannerUpdateTask(update)() }
        val backupConfigJob = async { BackupConfigUpdateJob(update)() }
        val firstAdConfigHandler = async { FirstAdConfigUpdate(update).run() }
        val interConfigUpdateHandler2 = async { InterConfigUpdateHandler(update).handle() }
        val prodRewardConfigHandler = async { ProdRewardConfigUpdate(update) }
        val prodDataOpenHandler = async { ProdDataOpenUpdate(update) }
        val widgetConfigHandler = async { WidgetConfigUpdater(update)() }
        val purchaseUserBillingUpdater = async(Dispatchers.Default) { PurchaseUserBillingUpdater(update)() }
        val nclConfigUpdateHandler = async { NclConfigUpdateHandler.handle(update) }

        // Enable loading NCL
        runCatching {
            if (update.updatedKeys.contains("enable_loadingNCL")) {
                IKSdkDataStore.putBoolean(
                    "enable_loadingNCL",
                    IKRemoteDataManager.mRemoteConfig?.getBoolean("enable_loadingNCL") ?: false
                )
            }
        }

        val mediationDataUpdater = async(Dispatchers.Default) { OtherConfigSync(update) }
        val remoteVersionUpdateHandler = async(Dispatchers.Default) { RemoteVersionUpdateTask(update).run() }
        val onConfigUpdateHandler2 = async(Dispatchers.Default) { saveCacheConfig(update) }

        // Mirror a non-blank max_mediation_config into aws_mediation_config
        runCatching {
            if (update.updatedKeys.contains("max_mediation_config")) {
                val raw = IKRemoteDataManager.mRemoteConfig?.getString("max_mediation_config").orEmpty()
                // A blank value leaves any stored aws_mediation_config unchanged.
                if (raw.isNotBlank()) IKSdkDataStore.putString(
                    "aws_mediation_config",
                    raw
                )
            }
        }

        val defaultOpenConfigUpdater = async(Dispatchers.Default) { parseDefaultOpenConfig(update) }
        val bannerInlineTask = async { BannerInlineSyncTask(update).sync() }
        val mrecDataSync = async { SyncMrecDataCoroutine(update).run() }
        val bannerCollapseJob = async { saveBannerCollapseCoroutine(update) }
        val nativeFullConfigInserter = async { NativeFullScreenConfigInserter(update).insert() }
        val audioIconUpdateTask = async { AudioIconUpdateTask(update)() }

        // Wait for every task in turn
        cmpUpdate.await()
        onConfigUpdateHandler2.await()
        remoteConfigSync2Job.await()
        backupConfigJob.await()
        purchaseUserBillingUpdater.await()
        mediationDataUpdater.await()
        remoteVersionUpdateHandler.await()
        onConfigUpdateHandler.await()
        interConfigUpdateHandler.await()
        saveRewardConfigHandler.await()
        nativeConfigUpdateHandler.await()
        bannerUpdateHandler.await()
        firstAdConfigHandler.await()
        interConfigUpdateHandler2.await()
        prodDataOpenHandler.await()
        prodRewardConfigHandler.await()
        widgetConfigHandler.await()
        nclConfigUpdateHandler.await()
        defaultOpenConfigUpdater.await()
        bannerInlineTask.await()
        bannerCollapseJob.await()
        nativeFullConfigInserter.await()
        mrecDataSync.await()
        audioIconUpdateTask.await()
    }
}

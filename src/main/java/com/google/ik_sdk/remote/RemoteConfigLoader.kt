/*
 * Fires off many independent save jobs over one remote JSON config at once on the caller's scope,
 * writes two values straight into IKSdkDataStore while they run, then awaits every job before
 * logging completion. The jobs share only the config object and nothing orders them against each
 * other, so none may rely on another having finished.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * The config may be null; it is handed unchanged to every job, which must tolerate null
 * themselves.
 */
class RemoteConfigLoader(private val config: JSONObject?) {

    /**
     * Load và lưu toàn bộ cấu hình từ remote source.
     */
    suspend fun load(scope: CoroutineScope) {
        // --- GIAI ĐOẠN 1: KHỞI ĐỘNG CÁC TÁC VỤ SONG SONG ---
        val taskProdWidgetConfig = scope.async { insertConfigWidgetHome(config) }
        val taskInterDataSaver = scope.async { InterDataSaver(config).save() }
        val taskProdOpenJsonUpdate = scope.async { ProdOpenJsonUpdate(config) }
        val taskInterConfigInserter = scope.async { insertInterConfig(config) }
        val taskInsertProdReward = scope.async { insertProdReward(config) }
        val taskSyncBannerData = scope.async { SyncBannerDataCoroutine(config).run() }
        val taskSaveRewardTask = scope.async { SaveRewardTask(config).run() }
        val taskSaveOpenConfig = scope.async { SaveOpenConfigJob(config)() }
        val taskSdkFirstAdSaver = scope.async { SdkFirstAdSaver(config).save() }
        val taskUserBillingSync = scope.async { UserBillingSyncTask(config).sync() }
        val taskBackupAdConfigSaver = scope.async { BackupAdConfigSaver(config)() }
        // This job and the two at 38–39 run on the shared background pool; the rest inherit the
        // dispatcher of the caller's scope.
        val taskNativeConfigSaver = scope.async(Dispatchers.Default) { NativeConfigSaver(config)() }
        val taskNclDataInserter = scope.async { NclDataInserter.insert(config) }

        // Lỗi khi đọc hoặc lưu cấu hình bị bỏ qua
        runCatching {
            // A null config gives false through the safe call and stores false, but a missing or
            // non-boolean key makes getBoolean throw, so runCatching drops it and nothing is
            // written.
            val enableLoadingNCL = config?.getBoolean("enable_loadingNCL") == true
            IKSdkDataStore.putBoolean("enable_loadingNCL", enableLoadingNCL)
        }

        val taskOtherConfigApplier = scope.async(Dispatchers.Default) { OtherConfigApplier(config)() }
        val taskSaveCacheConfig = scope.async(Dispatchers.Default) { SaveCacheConfigJob(config)() }

        runCatching {
            // A missing key throws here and skips both the log and the store; a null config yields
            // "" via orEmpty, which is logged and then rejected by isNotBlank.
            val mediationConfig = config?.getString("max_mediation_config").orEmpty()
            IKRemoteDataManager.showLogSdk("getDefaultXml") { mediationConfig }
            if (mediationConfig.isNotBlank()) {
                IKSdkDataStore.putString("aws_mediation_config", mediationConfig)
            }
        }

        val taskInlineBanner = scope.async { SaveBannerInline(config) }
        val taskMrecDataInserter = scope.async { MrecDataInserter.insert(config) }
        val taskBannerCollapseInserter = scope.async { BannerCollapseInserter(config).insert() }
        val taskNativeFullScreenSaver = scope.async { saveNativeFullScreen(config) }
        val taskAudioIcon = scope.async { AudioIconSaver(config).save() }

        // --- GIAI ĐOẠN 2: CHỜ CÁC TÁC VỤ '.await()' ---

        taskSyncBannerData.await()
        // An exception from any job is rethrown at its await, so the first failure in this
        // sequence stops load and the awaits after it are not reached.
        taskNativeConfigSaver.await()
        taskOtherConfigApplier.await()
        taskSaveCacheConfig.await()
        taskProdWidgetConfig.await()
        taskInterDataSaver.await()
        taskProdOpenJsonUpdate.await()
        taskInterConfigInserter.await()
        taskInsertProdReward.await()
        taskSaveRewardTask.await()
        taskSaveOpenConfig.await()
        taskUserBillingSync.await()
        taskSdkFirstAdSaver.await()
        taskBackupAdConfigSaver.await()
        taskNclDataInserter.await()
        taskInlineBanner.await()
        taskMrecDataInserter.await()
        taskBannerCollapseInserter.await()
        taskNativeFullScreenSaver.await()
        taskAudioIcon.await()

        // Reached only after every await above returned normally.
        IKRemoteDataManager.showLogSdk("getDefaultXml") { "On dome" }
    }
}

package com.dortalor.android.sdk.core

import android.content.Context
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.listener.pub.IKNewRemoteConfigCallback
import com.dortalor.android.sdk.utils.IKLogs
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.ik_sdk.remote.DefaultXmlCacheInserter
import com.google.ik_sdk.remote.ContextInitJob
import com.google.ik_sdk.remote.DefaultOpenSync
import com.google.ik_sdk.remote.GetDataCacheStartLog
import com.google.ik_sdk.remote.LoadDefaultConfig
import com.google.ik_sdk.remote.RemoteConfigLoader
import com.google.ik_sdk.remote.RemoteConfigUpdateJob
import com.google.ik_sdk.remote.perIntervalCheck
import com.google.ik_sdk.remote.runRemoteConfigSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Brings the SDK's configuration into its database: at the start from the shipped settings
 * (R.xml.ik_sdk_config) unless a fresh cache is there, then from Firebase Remote Config, whose realtime
 * updates (the changed keys) are synced as they arrive.
 */
object IKRemoteDataManager {
    private const val TAG = "IKRemoteDataManager_"
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val mRemoteConfig: FirebaseRemoteConfig? get() = IKFirebaseRemote.remoteConfig

    /** The app's remote-config values (the SDK's own keys left out), as handed to configCallback. */
    var remoteConfigData = hashMapOf<String, IKRemoteConfigValue>()
    var dataHasCache = false
    var onFetchConfig = false
    var mLastTimeGetConfig = 0L
    var lastTimeUpdateConfig = 0L
    var configCallback: IKNewRemoteConfigCallback? = null

    private var listensForUpdates = false

    fun showLogSdk(method: String, message: () -> Any?) {
        IKLogs.d(TAG) { "$method: ${IKLogs.text(message)}" }
    }

    /** The start's sync: cache or shipped settings first, then the remote fetch. */
    suspend fun getDataCache(context: Context) {
        showLogSdk("getDataCache", GetDataCacheStartLog)
        listenForConfigUpdates()
        ContextInitJob(context).run()
    }

    /** Stores the shipped settings (the defaults XML) as the SDK's configuration. */
    suspend fun getDefaultXml(context: Context?) {
        val ctx = context ?: IKBaseApplication.context() ?: return
        val json = LoadDefaultConfig(ctx)()
        coroutineScope { RemoteConfigLoader(json).load(this) }
    }

    suspend fun getDefaultXmlCustom() = DefaultOpenSync.run()

    suspend fun getDefaultXmlCustomCache() = DefaultXmlCacheInserter().insert()

    /** True once the stored open-ad defaults are a day old (or were never stored). */
    suspend fun validNewDataUpdate(): Boolean =
        System.currentTimeMillis() - IKSdkDataStore.getLong("time_call_open_default", 0L) > 24 * 60 * 60 * 1000L

    /** Fetches and activates Firebase Remote Config; ConfigUpdateCallback syncs the result. */
    suspend fun getRemoteData() {
        IKFirebaseRemote.addCompleteListener(ConfigUpdateCallback())
        IKFirebaseRemote.fetchRemoteData()
    }

    /** Copies the active remote config into the SDK's database. */
    suspend fun getDataRemoteConfig() = coroutineScope { runRemoteConfigSync(null) }

    /** Runs RemoteConfigUpdateJob on each realtime update (its changed keys); registered at the first start only. */
    private fun listenForConfigUpdates() {
        if (listensForUpdates) return
        listensForUpdates = true
        IKFirebaseRemote.addConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                scope.launch { with(RemoteConfigUpdateJob(configUpdate)) { execute() } }
            }

            override fun onError(error: FirebaseRemoteConfigException) {}
        })
        IKFirebaseRemote.fetConfigUpdated()
    }

    /** Fetches again once the cached configuration has expired. */
    fun checkUpdateRemoteConfig() {
        scope.launch { perIntervalCheck(60_000L) }
    }
}

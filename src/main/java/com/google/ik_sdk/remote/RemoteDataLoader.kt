/*
 * Prepares remote configuration state and then either reports success from cached data or fetches
 * fresh data. It first decides from a stored cache config and save time whether cached data is
 * still fresh. It then loads default values, restores backup ad data and stored remote config
 * values, and sets the remote version as an analytics user property. Results go into shared
 * IKRemoteDataManager fields, and the outcome reaches its configCallback.
 */
package com.google.ik_sdk.remote

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.dto.sdk.data.CacheConfigDto
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RemoteDataLoader(private val context: Context?) {

    suspend fun load() {
        try {
            var cacheConfig: CacheConfigDto? = null
            try {
                val json = IKSdkDataStore.getString("cache_ads_dto", "")
                cacheConfig = Gson().fromJson(json, CacheConfigDto::class.java)
            } catch (e: Exception) {
                // An unreadable cache config is treated as no cache config.
                cacheConfig = null
            }

            // Freshness is checked only when a cache config parsed and an open config is stored;
            // otherwise dataHasCache keeps its earlier value, since load only ever sets it to
            // true.
            if (cacheConfig != null) {
                val configOpen = IKDataRepository.getInstance()?.getConfigOpen()
                if (configOpen != null) {
                    val currentTime = System.currentTimeMillis()
                    // With no saved time the default of -1 makes the age exceed any usual cache
                    // time, so the data counts as stale; with cacheTime 300, data saved 200000 ms
                    // ago is under 300000 ms and counts as cached.
                    val savedTime = IKSdkDataStore.getLong("cache_ads_time", -1L)
                    // The cached data is used while it is younger than the configured cache time in seconds.
                    if (currentTime - savedTime < cacheConfig.cacheTime * 1000) {
                        IKRemoteDataManager.dataHasCache = true
                    }
                }
            }

            // Without cache, defaults come from XML and are skipped when context is null; with
            // cache, custom defaults reload only when validNewDataUpdate is true.
            if (!IKRemoteDataManager.dataHasCache) {
                context?.let {
                    IKRemoteDataManager.getDefaultXml(it)
                }
            } else {
                val validNewDataUpdate = IKRemoteDataManager.validNewDataUpdate()
                IKRemoteDataManager.showLogSdk("getRemoteData", NewDataUpdateLog(validNewDataUpdate))
                if (validNewDataUpdate) {
                    IKRemoteDataManager.getDefaultXmlCustom()
                }
            }

            val backupDto = IKDataRepository.getInstance()?.getOtherDto()
            if (backupDto != null) {
                IKDataCoreManager.setBackupAdDto(backupDto)
            }

            // Parse errors are swallowed, so a blank or unreadable value leaves remoteConfigData
            // unchanged.
            runCatching {
                val type: Type = object : TypeToken<HashMap<String, IKRemoteConfigValue>>() {}.type
                val json = IKSdkDataStore.getString("remote_config_data", "")
                if (!json.isNullOrBlank()) {
                    IKRemoteDataManager.remoteConfigData = Gson().fromJson<HashMap<String, IKRemoteConfigValue>>(json, type)
                }
            }

            IKRemoteDataManager.showLogSdk("getRemoteData", RemoteConfigDataLog)
            runCatching {
                val remoteVersion = IKSdkDataStore.getString("remote_version", "")
                IKRemoteDataManager.showLogSdk("getRemoteData", RemoteVersionLog(remoteVersion))
                context?.let {
                    FirebaseAnalytics.getInstance(it).setUserProperty("remote_version", remoteVersion)
                }
            }

            IKRemoteDataManager.showLogSdk("getRemoteData", DataCacheLog)

            // Cached data is reported as success on the main thread with no fetch; otherwise the
            // fetch first waits two seconds when no callback is registered.
            if (IKRemoteDataManager.dataHasCache) {
                withContext(Dispatchers.Main) {
                    notifyRemoteConfigSuccess()
                }
            } else {
                if (IKRemoteDataManager.configCallback == null) {
                    delay(2000L)
                }
                IKRemoteDataManager.getRemoteData()
            }
        } catch (e: Exception) {
            // Any exception in the steps above is logged and, if a callback is set, passed to its
            // onFail.
            IKRemoteDataManager.showLogSdk("getRemoteData", ExceptionLog(e))
            IKRemoteDataManager.configCallback?.onFail(IKError(e))
        }
    }
}

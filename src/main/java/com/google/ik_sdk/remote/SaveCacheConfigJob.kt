/*
 * Stores the cache_config string from a supplied JSON object in the key-value data store, together
 * with the time it was saved. A null object gives an empty string; a missing key makes getString
 * throw a JSONException, which runCatching captures.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

import org.json.JSONObject

internal class SaveCacheConfigJob(private val json: JSONObject?) {
    suspend operator fun invoke() = runCatching {
        val jsonConfigCache = json?.getString("cache_config") ?: ""

        IKRemoteDataManager.showLogSdk("getDefaultXml", GetCacheLog(jsonConfigCache))

        // A blank config leaves both the cached config and its timestamp untouched
        if (jsonConfigCache.isNotBlank()) {
            IKSdkDataStore.putString("cache_ads_dto", jsonConfigCache)
            // Written after the config, in epoch milliseconds, so the timestamp marks when this
            // config was stored.
            IKSdkDataStore.putLong("cache_ads_time", System.currentTimeMillis())
        }
    }
}

/*
 * Checks whether the cached ad configuration is stale and, if it is, starts a new remote config
 * fetch. It reads the cached DTO and its save time from IKSdkDataStore, compares them with the
 * clock, then registers a ConfigUpdateCallback before calling fetchRemoteData. runCatching
 * swallows any exception.
 */
package com.google.ik_sdk.remote

import com.google.gson.Gson
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.core.ConfigUpdateCallback
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.dto.sdk.data.CacheConfigDto
import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal suspend fun perIntervalCheck(intervalMs: Long) {
    runCatching {
        val now = System.currentTimeMillis()
        // This is a non-local return from the whole function, so calls made within intervalMs of
        // the last update do nothing.
        if (now - IKRemoteDataManager.lastTimeUpdateConfig < intervalMs) return

        val cacheDto = try {
            IKSdkDataStore.getString("cache_ads_dto", "").let {
                Gson().fromJson(it, CacheConfigDto::class.java)
            }
        } catch (e: Exception) {
            null
        }

        val cacheTime = IKSdkDataStore.getLong("cache_ads_time", -1L)

        // Example: a cacheTime of 3600 means 3,600,000 ms. A missing cache_ads_time reads as -1,
        // which makes the age exceed any limit, so a fetch runs.
        if (cacheDto == null) return
        // cacheDto.cacheTime is in seconds
        val needsFetch = cacheDto.forgeUpdate ||
                now - cacheTime > cacheDto.cacheTime * 1000

        if (needsFetch) {
            IKRemoteDataManager.dataHasCache = false
            // The time is stamped before the fetch so that later checks are throttled even while
            // this fetch is still pending.
            IKRemoteDataManager.lastTimeUpdateConfig = System.currentTimeMillis()
            val listener = ConfigUpdateCallback()
            IKFirebaseRemote.addCompleteListener(listener)
            IKFirebaseRemote.fetchRemoteData()
        }
    }
}

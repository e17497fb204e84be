/*
 * When a Remote Config update includes cache_config, copies the new value into local storage and
 * records the current time beside it.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal suspend fun saveCacheConfig(update: ConfigUpdate): Result<Unit> = runCatching {
    if (update.updatedKeys.contains("cache_config")) {
        val remoteConfig = IKRemoteDataManager.mRemoteConfig
        val newConfig = remoteConfig?.getString("cache_config") ?: ""
        // A missing config instance or blank value leaves both stored values untouched; thrown
        // exceptions become a failed Result.
        if (newConfig.isNotBlank()) {
            IKSdkDataStore.putString("cache_ads_dto", newConfig)

            IKSdkDataStore.putLong("cache_ads_time", System.currentTimeMillis())
        }
    }
}

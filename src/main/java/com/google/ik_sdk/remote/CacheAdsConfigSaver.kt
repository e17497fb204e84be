/*
 * Copies the remote config's cache_config string into the local data store and records when it was
 * saved. Any exception thrown while reading or writing comes back as a failed Result instead of
 * propagating.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

object CacheAdsConfigSaver {
    suspend fun save(): Result<Unit> {
        return runCatching {
            // A null remote config instance turns into an empty string here, so nothing is
            // written.
            val cacheJson = IKRemoteDataManager.mRemoteConfig?.getString("cache_config").orEmpty()

            // The cache time is only stored together with a non-blank config
            if (cacheJson.isNotBlank()) {
                IKSdkDataStore.putString("cache_ads_dto", cacheJson)

                IKSdkDataStore.putLong(
                    "cache_ads_time",
                    System.currentTimeMillis()
                )
            }
        }
    }
}

/*
 * Sets up the SDK's shared state: initialize loads an optional native library, resolves the
 * settings data store, builds a media cache and a caching data source in AppScope, then starts
 * base-URL loading in two concurrent coroutines with no ordering between them.
 */
package com.dortalor.android.sdk.ads

import android.app.Application
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.dortalor.sdk.ads.AdSettingsStore
import com.dortalor.sdk.ads.AppScope
import com.dortalor.sdk.ads.BaseUrlRequest
import com.dortalor.sdk.ads.LoadBaseUrlAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DortaLorAdController {
    fun initialize(application: Application) {
        AppScope.scope
        // The native library is optional; a load failure is ignored.
        try {
            System.loadLibrary("ikanativelib")
        } catch (e: Throwable) {
        }

        AdSettingsStore.dataStore = AdSettingsStore.storeDelegate.getValue(application, AdSettingsStore.properties[0])
        // LRU eviction keeps this cache in application.cacheDir under 90 × 1024 × 1024 =
        // 94,371,840 bytes; a second SimpleCache on the same folder in one process throws.
        SimpleCache(
            application.cacheDir,
            LeastRecentlyUsedCacheEvictor(90L * 1024 * 1024),
            StandaloneDatabaseProvider(application)
        ).also { AppScope.simpleCache = it }
        // Reads AppScope.simpleCache, so it must run after the assignment above.
        CacheDataSource.Factory().setCache(AppScope.simpleCache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(application))
            .createDataSource().let {
                AppScope.cacheDataSource = it
            }
        CoroutineScope(Dispatchers.Default).launch {
            LoadBaseUrlAction(this)()
        }
        AppScope.scope.launch { BaseUrlRequest(false).run() }
    }
}

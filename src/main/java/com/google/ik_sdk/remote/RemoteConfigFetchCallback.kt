/*
 * Runs after a remote config fetch. It stores the config on the Default dispatcher, then notifies
 * config callbacks on Main, then caches update_app_config and pulls data from remote config.
 * Because the withContext blocks run in sequence, the notification follows the store.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun RemoteConfigFetchCallback() = coroutineScope {

    withContext(Dispatchers.Default) {
        RemoteConfigStore.storeRemoteConfig()
    }
    withContext(Dispatchers.Main) {
        ConfigCallbackNotifier().notifyConfigCallback()
    }

    // A missing remote config instance yields an empty string rather than null.
    IKDataCoreManager.updateAppConfig = IKRemoteDataManager.mRemoteConfig?.getString("update_app_config") ?: ""
    IKRemoteDataManager.showLogSdk("FirebaseRemoteCallback") {
        "start"
    }
    // Guards against a nested fetch while one is already running
    if(IKRemoteDataManager.onFetchConfig) return@coroutineScope
    IKRemoteDataManager.onFetchConfig = true
    IKRemoteDataManager.getDataRemoteConfig()
    IKRemoteDataManager.onFetchConfig = false
}

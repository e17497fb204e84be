/*
 * Copies each remote config entry whose key is not in the reserved list into the shared
 * remoteConfigData map. It then saves the whole map as JSON under remote_config_data. A failure
 * while copying is swallowed so the save still runs, and the returned Result reflects only the
 * save.
 */
package com.google.ik_sdk.remote

import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.utils.IKSdkDefConst

object RemoteConfigStore {
    suspend fun storeRemoteConfig(): Result<Unit> {
        // Copy remote configs to remoteConfigData
        try {
            IKRemoteDataManager.mRemoteConfig?.all?.forEach {
                // Existing map entries are never removed, so keys absent from this fetch stay in
                // the saved JSON.
                if (!IKSdkDefConst.Config.listK.contains(it.key)) {
                    IKRemoteDataManager.remoteConfigData[it.key] =
                        IKRemoteConfigValue(it.value)
                }
            }
        } catch (e: Throwable) {
            // ignored: the stored data is still saved below
        }
        // Save remote configs to local store
        return runCatching {
            IKSdkDataStore.putString(
                "remote_config_data",
                Gson().toJson(IKRemoteDataManager.remoteConfigData)
            )
        }
    }
}

/*
 * Copies non-reserved remote config entries into the shared remoteConfigData map and then saves
 * the map as JSON under remote_config_data, the same steps as RemoteConfigStore.
 */
package com.google.ik_sdk.remote

import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.utils.IKSdkDefConst

object RemoteConfigSync2 {
    suspend fun syncRemoteConfig2(): Result<Unit> {
        // Copy errors are caught so that entries copied before the error are still saved. The
        // Result covers only the write.
        try {
            IKRemoteDataManager.mRemoteConfig?.all?.forEach {
                if (!IKSdkDefConst.Config.listK.contains(it.key)) {
                    IKRemoteDataManager.remoteConfigData[it.key] =
                        IKRemoteConfigValue(it.value)
                }
            }
        } catch (e: Throwable) {
            // ignored: the stored data is still saved below
        }
        return runCatching {
            IKSdkDataStore.putString(
                "remote_config_data",
                Gson().toJson(IKRemoteDataManager.remoteConfigData)
            )
        }
    }

}

/*
 * Copies Remote Config entries whose keys are not in IKSdkDefConst.Config.listK into the shared
 * remoteConfigData map. The whole map is then saved as JSON under remote_config_data. Entries
 * already in the map are never removed.
 */
package com.google.ik_sdk.remote

import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.utils.IKSdkDefConst

internal class SyncRemoteConfig {
    suspend operator fun invoke(): Result<Unit> {
        // A failure while copying is swallowed, so whatever the map holds is still saved; only the
        // save's outcome is returned.
        runCatching {
            IKRemoteDataManager.mRemoteConfig?.all?.forEach { entry ->
                val key = entry.key
                if (!IKSdkDefConst.Config.listK.contains(key)) {
                    val value = entry.value
                    IKRemoteDataManager.remoteConfigData[key] = IKRemoteConfigValue(value)
                }
            }
        }
        return runCatching {
            IKSdkDataStore.putString("remote_config_data", Gson().toJson(IKRemoteDataManager.remoteConfigData))
        }
    }
}

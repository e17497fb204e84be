/*
 * Reacts to a Firebase Remote Config update: when other_config_data changed, it reads the value,
 * parses the JSON into a string map, hands that to IKDataCoreManager and stores the raw text in
 * IKSdkDataStore.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal suspend fun OtherConfigSync(configUpdate: ConfigUpdate): Result<Unit> =
    runCatching {
        // Updates that touch only other keys succeed without doing any work.
        if (configUpdate.updatedKeys.contains("other_config_data")) {
            val mRemoteConfig = IKRemoteDataManager.mRemoteConfig
            // A missing remote config instance yields an empty string.
            val data = mRemoteConfig?.getString("other_config_data") ?: ""
            // Parse and store failures are ignored; the outer result stays successful
            runCatching {
                val mOtherConfigsRemote = Gson().fromJson<HashMap<String, String?>?>(
                    data,
                    HashMap::class.java
                )
                IKDataCoreManager.setOtherConfig(mOtherConfigsRemote)
                IKSdkDataStore.putString("other_config_data", data)
            }
        }
    }

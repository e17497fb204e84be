/*
 * Copies the remote CMP request flag into the local data store only when a config update reports
 * that this key changed.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

suspend fun updateCmpConfig(configUpdate: ConfigUpdate): Result<Unit> =
    runCatching {
        if (configUpdate.updatedKeys.contains("key_cmp_request_enable")) {
            IKSdkDataStore.putBoolean(
                "cmp_config_request_enable",
                IKRemoteDataManager.mRemoteConfig?.getBoolean("key_cmp_request_enable")
                    ?: false
            )
        }
    }

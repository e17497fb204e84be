/*
 * Applies a live remote-config update of the default-open list to the local database. It acts only
 * when the update touches sdk_data_o_lc. The literal value empty clears the stored entries. Any
 * other value is parsed as JSON, inserted and stamped in time_call_open_default. Failures,
 * including parse errors, are swallowed.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.OenDataLocalType
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal suspend fun parseDefaultOpenConfig(data: ConfigUpdate) {
    runCatching {
        if (!data.updatedKeys.contains("sdk_data_o_lc")) return

        val json = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_o_lc") ?: ""
        if (json.isBlank()) return

        if (json.trim() == "empty") {
            IKDataRepository.getInstance()?.deleteAllDefaultOpen()
        } else {
            // A parse failure becomes an empty list, so nothing is inserted and no time is
            // stamped.
            val list = runCatching {
                SDKDataHolder.getObjectSdk<ArrayList<IKSdkDataOpLocalDto>>(
                    json.trim(),
                    OenDataLocalType().type
                )
            }.getOrNull() ?: arrayListOf()

            if (list.isNotEmpty()) {
                IKDataRepository.getInstance()?.insertAllDefaultOpen(list)
                IKSdkDataStore.putLong("time_call_open_default", System.currentTimeMillis())
            }
        }
    }
}

/*
 * Syncs default open data from the sdk_data_o_lc remote config key into the local repository. A
 * blank value does nothing, and the trimmed value "empty" deletes all stored entries. Otherwise
 * the value is parsed as a JSON list, the list is inserted, and the current time is saved under
 * time_call_open_default. Every error is swallowed, so callers get no failure signal.
 */
package com.google.ik_sdk.remote

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SyncDefaultOpenData() {
    try {
        // A null config becomes an empty string and returns at the blank check.
        val dataConfig = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_o_lc") ?: ""
        if (dataConfig.isBlank()) return

        // The value "empty" clears the stored default open data
        if (dataConfig.trim().toString() == "empty") {
            IKDataRepository.getInstance()?.deleteAllDefaultOpen()
            return
        }
        // Starts empty, so a parse failure or a null parse result leaves nothing to insert.
        var dataList = ArrayList<IKSdkDataOpLocalDto>()

        try {
            dataList = SDKDataHolder.getObjectSdk<ArrayList<IKSdkDataOpLocalDto>?>(
                dataConfig.trim().toString(),
                object : TypeToken<ArrayList<IKSdkDataOpLocalDto>>() {}.type
            ) ?: ArrayList()
        } catch (_: Throwable) {
        }
        // An empty parsed list leaves the existing rows and the timestamp unchanged.
        if (dataList.isNotEmpty()) {
            IKDataRepository.getInstance()?.insertAllDefaultOpen(dataList)
            IKSdkDataStore.putLong("time_call_open_default", System.currentTimeMillis())
        }
    }catch (_: Throwable){ }
}

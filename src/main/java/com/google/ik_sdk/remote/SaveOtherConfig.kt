package com.google.ik_sdk.remote

import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

// Parsing and saving failures end up in the inner result; only reading the remote value fails the outer one
internal suspend fun saveOtherConfig(): Result<Result<Unit>> = runCatching {
    val remoteConfig = IKRemoteDataManager.mRemoteConfig
    val otherConfigDataJsonString = remoteConfig?.getString("other_config_data") ?: ""
    // The JSON is persisted only after parsing and setOtherConfig succeed, so a bad value is never
    // stored.
    runCatching {
        IKDataCoreManager.setOtherConfig(Gson().fromJson(otherConfigDataJsonString, HashMap::class.java))
        IKSdkDataStore.putString("other_config_data", otherConfigDataJsonString)
    }
}

/*
 * Stores a fresh IKSdkInterDto when a remote config update touches the "sdk_data_inter" key and
 * otherwise does nothing. Parse or insert errors are caught by runCatching and returned as a
 * failed Result.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

internal class InterConfigUpdate(private val update: ConfigUpdate) {
    suspend fun run(): Result<Unit> = runCatching {
        if (update.updatedKeys.contains("sdk_data_inter")) {
            SDKDataHolder.getObjectSdk(
                IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_inter"),
                IKSdkInterDto::class.java
            )?.let { IKDataRepository.getInstance()?.insertSDKInter(it) }
        }
    }
}

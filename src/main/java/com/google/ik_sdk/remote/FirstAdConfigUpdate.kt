/*
 * Refreshes the stored first-ad config after a remote config update. The "sdk_data_first_config"
 * string is parsed into an IKSdkFirstAdDto and inserted only when the update lists that key. Any
 * exception becomes a failed Result instead of propagating.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdConfigUpdate(private val update: ConfigUpdate) {
    suspend fun run(): Result<Unit> = runCatching {
        if (update.updatedKeys.contains("sdk_data_first_config")) {
            val dto = SDKDataHolder.getObject(
                IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_first_config"),
                IKSdkFirstAdDto::class.java
            )
            // A null parse result skips the insert.
            if (dto != null) {
                IKDataRepository.getInstance()?.insertSDKFirstAd(dto)
            }
        }
    }
}

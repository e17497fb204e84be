/*
 * Handles a Firebase Remote Config update by re-reading sdk_data_native, parsing it into a native
 * DTO, and storing it through IKDataRepository.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto

class NativeConfigInserter(private val update: ConfigUpdate) {
    suspend fun insert(): Result<Unit> = runCatching {
        // Runs only when this key is among the updated keys; any error goes into the returned
        // Result.
        if (update.updatedKeys.contains("sdk_data_native")) {
            val str = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_native")
            val dto = SDKDataHolder.getObjectSdk(str, IKSdkNativeDto::class.java)
            if (dto != null) {
                IKDataRepository.getInstance()?.insertSDKNative(dto)
            }
        }
    }
}

/*
 * Handles a Firebase Remote Config update for sdk_data_nt_fs by parsing the fresh value into a
 * native full-screen DTO and saving it.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto

class NativeFullScreenConfigInserter(private val update: ConfigUpdate) {
    suspend fun insert(): Result<Unit> = runCatching {
        // Other updated keys are ignored; a null parse result skips the insert, and any thrown
        // error is captured in the Result.
        if (update.updatedKeys.contains("sdk_data_nt_fs")) {
            val str = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_nt_fs")
            val dto = SDKDataHolder.getObjectSdk(str, IKSdkNativeFullScreenDto::class.java)
            if (dto != null) {
                IKDataRepository.getInstance()?.insertSDKNativeFullScreen(dto)
            }
        }
    }
}

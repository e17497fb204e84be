/*
 * Takes the native full-screen entry from the shared remote config, converts it to a DTO and
 * stores it in the repository, and any exception becomes a failed Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto

class NativeFullScreenSaver {

    suspend fun save(): Result<Unit> = runCatching {
        val json = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_nt_fs")
        SDKDataHolder.getObjectSdk(json, IKSdkNativeFullScreenDto::class.java)?.let {
            IKDataRepository.getInstance()?.insertSDKNativeFullScreen(it)
        }
    }
}

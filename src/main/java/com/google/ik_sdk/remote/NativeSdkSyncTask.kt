/*
 * Reads the native-ad entry from remote config on every call, since there is no updated-key check.
 * It parses the entry and inserts it into the local repository, and any exception is captured in
 * the returned Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto

internal class NativeSdkSyncTask {
    suspend fun sync(): Result<Unit> {
        return runCatching<Unit> {
            val sdkDataNative =
                IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_native")
            val sdkNativeDto =
                SDKDataHolder.getObjectSdk(sdkDataNative, IKSdkNativeDto::class.java)

            // The insert is skipped if parsing gives null or if no repository instance exists.
            sdkNativeDto?.let { dto ->
                IKDataRepository.getInstance()?.insertSDKNative(dto)
            }
        }
    }
}

/*
 * Handles a Firebase Remote Config update. If sdk_data_open is among the changed keys, its current
 * string is parsed into an IKSdkOpenDto and inserted through the repository. Exceptions end up in
 * the returned Result instead of being thrown.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

class OnConfigUpdate(private val update: ConfigUpdate) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        if (update.updatedKeys.contains("sdk_data_open")) {
            SDKDataHolder.getObjectSdk(IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_open"), IKSdkOpenDto::class.java)?.let { data ->
                IKDataRepository.getInstance()?.insertSDKOpen(data)
            }
        }
    }
}

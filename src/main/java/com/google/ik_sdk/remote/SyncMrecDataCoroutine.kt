/*
 * Handles a remote config update by re-reading sdk_data_mrec from the shared remote config only
 * when that key is among the updated keys. The value is parsed into an IKSdkMRECDto and stored,
 * and any thrown error is wrapped in Result.failure.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto

class SyncMrecDataCoroutine(private val configUpdate: ConfigUpdate) {

    suspend fun run(): Result<Unit> {
        return try {
            // An update that does not touch this key still returns success without writing
            // anything.
            if (configUpdate.updatedKeys.contains("sdk_data_mrec")) {
                val stringMrec = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_mrec")
                SDKDataHolder.getObjectSdk(stringMrec, IKSdkMRECDto::class.java)?.let {
                    IKDataRepository.getInstance()?.insertSDKMREC(it)
                }
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}

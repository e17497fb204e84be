/*
 * Unlike the banner and audio-icon tasks, this reads sdk_data_inter without checking changed keys.
 * It parses the value into an inter DTO and inserts it into the repository, and any error becomes
 * a failed Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

internal class InterUpdateTask() {

    suspend operator fun invoke(): Result<Unit> {
        return try {
            SDKDataHolder.getObjectSdk(
                IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_inter"),
                IKSdkInterDto::class.java
            )?.let {
                IKDataRepository.instance?.insertSDKInter(it)
            }
            Result.success(Unit)
        } catch (e: Throwable){
            Result.failure(e)
        }
    }

}

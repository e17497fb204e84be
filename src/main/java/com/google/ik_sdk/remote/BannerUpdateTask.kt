/*
 * Copies banner settings from a Remote Config update into the local repository, but only when the
 * update's changed keys include sdk_data_banner. Any thrown error comes back as a failed Result.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto

internal class BannerUpdateTask(private val update: ConfigUpdate) {

    suspend operator fun invoke(): Result<Unit> {
        return try {
            if (update.updatedKeys.contains("sdk_data_banner")){
                SDKDataHolder.getObjectSdk(
                    IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_banner"),
                    IKSdkBannerDto::class.java
                )?.let { IKDataRepository.instance?.insertSDKBanner(it) }
            }
            // Also reached when the key is unchanged or the config or parse yields null.
            Result.success(Unit)
        } catch (e: Throwable){
            Result.failure(e)
        }
    }

}

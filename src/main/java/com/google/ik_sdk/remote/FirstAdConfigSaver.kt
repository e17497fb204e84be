/*
 * Reads the sdk_data_first_config string from remote config, parses it into a first-ad DTO, and
 * inserts it into the repository. Errors are returned as a failed Result instead of being thrown.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdConfigSaver{

    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            val response =
                IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_first_config")

            val sdkFirstAdDto = SDKDataHolder.getObject(
                response,
                IKSdkFirstAdDto::class.java
            )

            // A null DTO skips the insert, and the Result still reports success.
            if (sdkFirstAdDto != null) {
                IKDataRepository.instance?.insertSDKFirstAd(sdkFirstAdDto)
            }

        }
    }
}

/*
 * Handles a Firebase Remote Config real-time update. It re-reads and parses sdk_data_ncl only when
 * that key is among the updated keys, then stores the resulting NCL config in the repository when
 * it holds data. Exceptions become a failed Result.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

object NclConfigUpdateHandler {

    suspend fun handle(configUpdate: ConfigUpdate): Result<Unit> {
        return runCatching {
            if (configUpdate.updatedKeys.contains("sdk_data_ncl")) {
                val sdkDataNcl = SDKDataHolder.getObject(
                    IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_ncl"),
                    IKSdkCustomNCLDto::class.java
                )

                // A null DTO, or one whose data is null or empty, leaves the stored NCL config
                // unchanged.
                if (sdkDataNcl?.data?.isNotEmpty() == true && sdkDataNcl != null) {
                    IKDataRepository.getInstance()?.insertConfigNCL(sdkDataNcl)
                }
            }
        }
    }
}

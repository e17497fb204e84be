/*
 * Reacts to a Firebase Remote Config update by reparsing the prod_data_inter value and storing it
 * as the inter config in the repository. Any exception thrown along the way is captured in the
 * returned Result instead of propagating.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

class InterConfigUpdateHandler(private val update: ConfigUpdate) {
    suspend fun handle(): Result<Unit> {
        return runCatching {
            // Updates that do not include this key are ignored, so the stored inter config is not
            // reparsed.
            if (update.updatedKeys.contains("prod_data_inter")) {
                val prodInterDto = SDKDataHolder.getObject(
                    IKRemoteDataManager.mRemoteConfig?.getString("prod_data_inter"),
                    IKSdkProdInterDto::class.java
                )
                // A null DTO or an empty data list skips the insert.
                if (prodInterDto?.data.isNullOrEmpty().not()) {
                    if (prodInterDto != null)
                        IKDataRepository.instance?.insertConfigInter(prodInterDto)
                }
            }
        }
    }
}

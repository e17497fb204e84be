/*
 * Reads the prod_data_open remote config string, parses it into an open-ad config, and stores it
 * only when its data list is non-empty. Any exception from parsing or inserting is caught and
 * returned as a failed Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto

object ConfigOpenSaver {

    suspend fun save(): Result<Unit> {
        return runCatching {
            val prodOpenDto = SDKDataHolder.getObject(
                IKRemoteDataManager.mRemoteConfig?.getString("prod_data_open"),
                IKSdkProdOpenDto::class.java
            )

            if (prodOpenDto?.data?.isNotEmpty() == true) {
                IKDataRepository.getInstance()?.insertConfigOpen(prodOpenDto)
            }
        }
    }
}

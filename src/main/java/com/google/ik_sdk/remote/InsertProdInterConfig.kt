/*
 * Parses the prod_data_inter remote-config string into an interstitial DTO and stores it through
 * the repository. Errors are swallowed.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

suspend fun InsertProdInterConfig() {
    try {
        val data = SDKDataHolder.getObject(IKRemoteDataManager.mRemoteConfig?.getString("prod_data_inter"),
            IKSdkProdInterDto::class.java
        )
        // A null DTO or empty data skips the insert entirely.
        if (!data?.data.isNullOrEmpty())
            data?.let { IKDataRepository.getInstance()?.insertConfigInter(it) }
    } catch (_: Throwable) {
    }
}

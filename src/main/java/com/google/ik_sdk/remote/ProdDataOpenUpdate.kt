/*
 * Reacts to a remote config update only when its updated keys include prod_data_open. It then
 * re-reads that key, parses it into an IKSdkProdOpenDto and inserts it through the repository if
 * its data is non-empty. Exceptions are captured in the returned Result rather than thrown.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto

internal suspend fun ProdDataOpenUpdate(configUpdate: ConfigUpdate): Result<Unit> = runCatching {
    if(configUpdate.updatedKeys.contains("prod_data_open")) {
        val dataString = IKRemoteDataManager.mRemoteConfig?.getString("prod_data_open")
        val dto = SDKDataHolder.getObject(
            dataString,
            IKSdkProdOpenDto::class.java
        )
        if (!dto?.data.isNullOrEmpty() && dto != null) {
            IKDataRepository.getInstance()?.insertConfigOpen(dto)
        }
    }
}

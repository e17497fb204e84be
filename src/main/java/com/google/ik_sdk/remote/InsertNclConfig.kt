/*
 * Parses the sdk_data_ncl remote-config string into an NCL DTO and stores it through the
 * repository singleton. Any parse or insert error is swallowed.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

suspend fun InsertNclConfig() {
    try {
        val data =  SDKDataHolder.getObject(IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_ncl"),
            IKSdkCustomNCLDto::class.java
        )
        // The insert runs only when the parsed data is non-empty, so a missing key or empty
        // payload writes nothing.
        if (!data?.data.isNullOrEmpty()) data?.let { IKDataRepository.getInstance()?.insertConfigNCL(it) }
    } catch (_: Throwable) { }
}

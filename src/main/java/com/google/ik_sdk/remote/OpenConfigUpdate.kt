/*
 * Reads "sdk_data_open" from remote config on every run, with no updated-key check, and stores the
 * parsed IKSdkOpenDto. Failures come back as a failed Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class OpenConfigUpdate {
    suspend fun run(): Result<Unit> = runCatching {
        SDKDataHolder.getObjectSdk(
            IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_open"),
            IKSdkOpenDto::class.java
        )?.let { IKDataRepository.getInstance()?.insertSDKOpen(it) }
    }
}

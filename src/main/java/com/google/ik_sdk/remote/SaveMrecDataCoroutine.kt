/*
 * Reads the MREC settings from remote config and stores them in the repository whenever called,
 * with no changed-key check. Exceptions come back as a failed Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto

internal suspend fun saveMrecDataCoroutine(): Result<Unit> = runCatching {
    SDKDataHolder.getObjectSdk(
        IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_mrec"),
        IKSdkMRECDto::class.java
    )?.also { config -> IKDataRepository.instance?.insertSDKMREC(config) }
}

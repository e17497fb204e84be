/*
 * Reads the audio icon JSON from remote config, parses it into its DTO and saves it in the
 * repository. If no remote config instance exists, null goes to the parser; a null DTO or
 * repository skips the write, and any thrown exception ends up in the returned Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto

internal class SaveAudioIconJob {
    suspend operator fun invoke() = runCatching {
        val json = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_adi")
        val dto = SDKDataHolder.getObjectSdk(json, IKSdkAudioIconDto::class.java)
        if (dto != null) {
            IKDataRepository.getInstance()?.insertSDKAudioIcon(dto)
        }
    }
}

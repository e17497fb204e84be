/*
 * Loads the banner configuration JSON from remote config, converts it to a banner DTO and inserts
 * it into the repository. An absent remote config hands null to the parser; a null result or
 * missing repository means nothing is stored, and exceptions are wrapped in the Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto

internal class SaveBannerConfigJob {
    suspend operator fun invoke() = runCatching {
        val json = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_banner")
        val dto = SDKDataHolder.getObjectSdk(json, IKSdkBannerDto::class.java)

        if (dto != null) {
            IKDataRepository.getInstance()?.insertSDKBanner(dto)
        }
    }
}

/*
 * Reads the sdk_data_banner_inline JSON string from Remote Config, parses it into a banner-inline
 * object and inserts that object into the SDK repository. runCatching swallows every failure along
 * the way.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

internal class SaveBannerInlineTask {
    suspend fun run() {
        runCatching {
            val bannerInlineJsonString = IKRemoteDataManager.mRemoteConfig
                ?.getString("sdk_data_banner_inline")

            val bannerInlineData =
                SDKDataHolder.getObjectSdk(bannerInlineJsonString, IKSdkBannerInlineDto::class.java)

            // When parsing yields null, nothing is written, and a null repository instance also
            // skips the write.
            bannerInlineData?.let {
                IKDataRepository.getInstance()?.insertSDKBannerInline(it)
            }
        }
    }
}

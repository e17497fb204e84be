/*
 * Reads the sdk_data_bn_cl JSON string from Remote Config, parses it into a banner-collapse object
 * and inserts that object into the SDK repository. runCatching swallows every failure along the
 * way.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

internal class SaveBannerCollapseTask {
    suspend fun run() {
        runCatching {
            val bannerCollapseJsonString = IKRemoteDataManager.mRemoteConfig
                ?.getString("sdk_data_bn_cl")

            val bannerCollapseData =
                SDKDataHolder.getObjectSdk(bannerCollapseJsonString, IKSdkBannerCollapseDto::class.java)

            // When parsing yields null, nothing is written, and a null repository instance also
            // skips the write.
            bannerCollapseData?.let {
                IKDataRepository.getInstance()?.insertSDKBannerCollapse(it)
            }
        }
    }
}

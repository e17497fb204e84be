/*
 * Copies the banner-inline entry from remote config into the local repository, but only when the
 * config update lists that key as changed. Any exception thrown along the way is captured in the
 * returned Result instead of reaching the caller.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

internal class BannerInlineSyncTask(
    private val configUpdate: ConfigUpdate,
) {
    suspend fun sync(): Result<Unit> {
        return runCatching<Unit> {
            if (configUpdate.updatedKeys.contains("sdk_data_banner_inline")) {
                val sdkDataBannerInline =
                    IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_banner_inline")
                val dto = SDKDataHolder.getObjectSdk(
                    sdkDataBannerInline,
                    IKSdkBannerInlineDto::class.java
                )
                // The insert is skipped if parsing gives null or if no repository instance exists.
                dto?.let { insertedSDKDataBannerInline ->
                    IKDataRepository.getInstance()?.insertSDKBannerInline(insertedSDKDataBannerInline)
                }
            }
        }
    }
}

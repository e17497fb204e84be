/*
 * Persists the collapsible-banner settings after a real-time remote config update. It runs only
 * when that update changed the relevant key. Any exception is returned as a failed Result instead
 * of being thrown.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

internal suspend fun saveBannerCollapseCoroutine(configUpdate: ConfigUpdate): Result<Unit> =
    runCatching {
        // Skipping unchanged keys avoids rewriting the stored banner config on every update.
        if (configUpdate.updatedKeys.contains("sdk_data_bn_cl")) {
            // Nothing is inserted when the conversion yields null or no repository instance
            // exists.
            SDKDataHolder.getObjectSdk(
                IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_bn_cl"),
                IKSdkBannerCollapseDto::class.java
            )?.also { config ->
                IKDataRepository.instance?.insertSDKBannerCollapse(
                    config
                )
            }
        }
    }

/*
 * Picks the banner-inline adapter config to use as a backup. The remote backup DTO's banner is
 * preferred when its single ad unit id is non-blank; otherwise the call falls back to a value
 * cached on IKDataCoreManager.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class GetBackupBannerInline {
    suspend operator fun invoke(): IKAdapterDto? {
        // The cache is filled only while it is null, and a parse failure leaves it null, so a
        // later call tries the parse again.
        if (IKDataCoreManager.backupBannerInline == null) {
            IKDataCoreManager.backupBannerInline = try {
                SDKDataHolder.getObjectSdk("", IKAdapterDto::class.java)
            } catch (_: Throwable) {
                null
            }
        }
        return if (IKDataCoreManager.ikSdkBackupAdDto?.bannerInline?.single?.adUnitId.isNullOrBlank()) {
            IKDataCoreManager.backupBannerInline
        } else {
            IKDataCoreManager.ikSdkBackupAdDto?.bannerInline ?: IKDataCoreManager.backupBannerInline
        }
    }
}

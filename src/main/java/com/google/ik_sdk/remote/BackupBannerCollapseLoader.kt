/*
 * Resolves which banner-collapse adapter config to use as a backup, and fills a shared cache in
 * IKDataCoreManager on first use.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class BackupBannerCollapseLoader {
    suspend fun load(): IKAdapterDto? {
        // The cached value is loaded only while it is null, and a parse error leaves it null, so
        // the next call tries again.
        if (IKDataCoreManager.backupBannerCollapse == null) {
            IKDataCoreManager.backupBannerCollapse = try {
                SDKDataHolder.getObjectSdk("", IKAdapterDto::class.java)
            } catch (t: Throwable) { null }
        }
        val backupId = IKDataCoreManager.ikSdkBackupAdDto?.bannerCollapse?.single?.adUnitId
        // A non-blank backup ad unit id makes the backup DTO's bannerCollapse win, with the cache
        // as fallback when that field is null.
        return if (backupId.isNullOrBlank()) {
            IKDataCoreManager.backupBannerCollapse
        } else {
            IKDataCoreManager.ikSdkBackupAdDto?.bannerCollapse ?: IKDataCoreManager.backupBannerCollapse
        }
    }
}

/*
 * Supplies the open-ad adapter config. The backup DTO's open entry is used when its single ad unit
 * id is set; otherwise a cached default, parsed once from an embedded string, is returned.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

suspend fun loadBackupOpenAd(): IKAdapterDto? {
    if (IKDataCoreManager.backupOpen == null) {
        // Parsing runs only while the cache is null, and a failed parse stores null, so the next
        // call tries again.
        IKDataCoreManager.backupOpen = runCatching {
            SDKDataHolder.getObjectSdk("RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUVIK6YqHo42kLL5IUiAy11hAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=", IKAdapterDto::class.java)
        }.getOrNull()
    }

    return if (!IKDataCoreManager.ikSdkBackupAdDto?.open?.single?.adUnitId.isNullOrBlank() && IKDataCoreManager.ikSdkBackupAdDto?.open != null) {
        IKDataCoreManager.ikSdkBackupAdDto?.open
    } else {
        IKDataCoreManager.backupOpen
    }
}

/*
 * Chooses the reward ad adapter config. It prefers the backup ad config's reward and otherwise
 * falls back to a parsed default that is cached in IKDataCoreManager.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class ResolveBackupReward {
    suspend fun resolve(): IKAdapterDto? {
        IKDataCoreManager.apply {
            // The parse runs only while the cache is empty, and a failed parse stores null, so it
            // is tried again on the next call.
            if (backupReward == null) {
                backupReward = runCatching {
                    SDKDataHolder.getObjectSdk("", IKAdapterDto::class.java)
                }.getOrNull()
            }
            // Prefer the backup config's reward only when it carries a usable ad unit id
            val backupId = ikSdkBackupAdDto?.reward?.single?.adUnitId
            return if (backupId.isNullOrBlank().not()) {
                ikSdkBackupAdDto?.reward ?: backupReward
            } else {
                // The result can still be null here when the cached default is null.
                backupReward
            }
        }
    }
}

/*
 * When a remote config update touches the backup config key, this job stores a backup ad
 * configuration in the repository. The freshly fetched JSON acts as a gate: if it parses, the
 * stored value is the copy already held by the core manager, or the parsed copy when the manager
 * holds none. Any exception is captured by runCatching into the returned Result rather than
 * thrown.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

internal class BackupConfigUpdateJob(private val update: ConfigUpdate) {
    suspend operator fun invoke() = runCatching {
        if (update.updatedKeys.contains("sdk_data_backup_config")) {
            val json = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_backup_config")
            // A parse failure becomes null here, which skips the insert entirely.
            var backupConfigDto = try {
                SDKDataHolder.getObjectSdk(json, IKSdkBackupAdDto::class.java)
            } catch (e: Exception) {
                null
            }

            if (backupConfigDto != null) {
                val newBackupConfig = IKDataCoreManager.ikSdkBackupAdDto

                if (newBackupConfig != null) {
                    backupConfigDto = newBackupConfig
                }

                IKDataRepository.getInstance()?.insertOther(backupConfigDto)
            }
        }
    }
}

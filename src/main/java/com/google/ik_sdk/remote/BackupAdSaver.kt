/*
 * Reads the backup ad config string from remote config, parses it into a backup ad object and
 * stores it through the data repository. The whole body is wrapped in runCatching, so any failure
 * is dropped and the call never throws.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

internal class BackupAdSaver {
    suspend operator fun invoke() {
        runCatching {
            val backupConfig = IKRemoteDataManager.mRemoteConfig?.getString("sdk_data_backup_config")
            val backupAdDto: IKSdkBackupAdDto? = try {
                SDKDataHolder.getObjectSdk(
                    backupConfig,
                    IKSdkBackupAdDto::class.java
                )
            } catch (e: Exception) {
                // A malformed config yields null here, so nothing gets stored.
                null
            }

            backupAdDto?.apply {
                // a backup config already held in memory takes precedence over the remote one
                IKDataRepository.getInstance()?.insertOther(IKDataCoreManager.ikSdkBackupAdDto ?: this)
            }
        }
    }
}

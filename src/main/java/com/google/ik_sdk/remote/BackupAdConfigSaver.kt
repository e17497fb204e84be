/*
 * Reads a backup ad configuration from a JSON object and stores it in the data repository. The
 * whole step runs inside runCatching, so errors come back as a failed Result instead of being
 * thrown. The string is parsed into a backup DTO and logged, then inserted.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import org.json.JSONObject

internal class BackupAdConfigSaver(private val configJson: JSONObject?) {

    suspend operator fun invoke(): Result<Unit> {
        // A missing sdk_data_backup_config key makes getString throw, which becomes a failed
        // Result.
        return runCatching {
            val str =
                configJson?.getString("sdk_data_backup_config")
            // A parse exception is swallowed to null, which skips the insert while the Result
            // still succeeds.
            val backupAdDto =
                try {
                    SDKDataHolder.getObjectSdk(str, IKSdkBackupAdDto::class.java)
                } catch (e: Exception) {
                    null
                }

            IKRemoteDataManager.showLogSdk("getDefaultXml", {
                "BackupAdLog $backupAdDto"
            })

            backupAdDto?.let {
                // A backup config already held by the core manager takes precedence
                val backupAd = IKDataCoreManager.ikSdkBackupAdDto ?: it
                IKDataRepository.instance?.insertOther(backupAd)
            }
        }
    }

}

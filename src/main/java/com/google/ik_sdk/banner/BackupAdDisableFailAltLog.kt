/*
 * Log message for a backup ad show that failed because backup is disabled.
 */
package com.google.ik_sdk.banner

object BackupAdDisableFailAltLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ disable backup"
}

/*
 * Log message for a backup ad show that failed because the other ad config is invalid.
 */
package com.google.ik_sdk.banner

object BackupAdOtherInvalidAltLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
}

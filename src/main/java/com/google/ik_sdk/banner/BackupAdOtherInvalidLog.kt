/*
 * Log message for a backup ad show that failed because the other ad was invalid.
 */
package com.google.ik_sdk.banner

object BackupAdOtherInvalidLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
}

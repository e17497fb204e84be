/*
 * Log message for a backup ad show failure that gives no further detail.
 */
package com.google.ik_sdk.banner

object BackupAdShowFailLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail"
}

/*
 * Log message noting that a backup ad network showed its ad.
 */
package com.google.ik_sdk.banner

object BackupAdShowedLog : () -> Any {
    override fun invoke() = "showAdNetworkBackup_ onAdShowed"
}

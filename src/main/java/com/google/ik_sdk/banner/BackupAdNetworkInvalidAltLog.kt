/*
 * Log message for a backup ad show that failed because its network is invalid.
 */
package com.google.ik_sdk.banner

object BackupAdNetworkInvalidAltLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
}

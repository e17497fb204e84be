/*
 * Log message for a backup ad show that failed because the network was invalid.
 */
package com.google.ik_sdk.banner

object BackupAdNetworkInvalidLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
}

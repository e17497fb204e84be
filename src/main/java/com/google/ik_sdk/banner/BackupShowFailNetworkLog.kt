/*
 * Returns a constant backup-show-failure message for an invalid network, through the shared
 * instance.
 */
package com.google.ik_sdk.banner

class BackupShowFailNetworkLog : () -> Any {
    override fun invoke(): Any = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
    companion object { val instance = BackupShowFailNetworkLog() }
}

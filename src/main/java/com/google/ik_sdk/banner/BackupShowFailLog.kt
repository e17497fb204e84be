/*
 * Returns a constant backup-ad show-failure message string, through one shared companion instance.
 */
package com.google.ik_sdk.banner

class BackupShowFailLog : () -> Any {
    override fun invoke(): Any = "loadAndShowBackupAd_ onAdShowFail"
    companion object { val instance = BackupShowFailLog() }
}

/*
 * Returns a constant backup-show-failure message for a disabled backup, through the shared
 * instance.
 */
package com.google.ik_sdk.banner

class BackupShowFailDisableLog : () -> Any {
    override fun invoke(): Any = "loadAndShowBackupAd_ onAdShowFail_ disable backup"
    companion object { val instance = BackupShowFailDisableLog() }
}

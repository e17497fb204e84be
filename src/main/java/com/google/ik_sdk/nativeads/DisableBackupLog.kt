/*
 * Singleton supplier that returns a fixed log line for a backup-ad show failure when backup is
 * disabled.
 */
package com.google.ik_sdk.nativeads

object DisableBackupLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowBackupAd_ onAdShowFail_ disable backup"
    }
}

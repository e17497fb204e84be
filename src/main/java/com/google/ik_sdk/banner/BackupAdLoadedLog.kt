/*
 * Supplies a fixed log message for a backup ad that loaded.
 */
package com.google.ik_sdk.banner

object BackupAdLoadedLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdLoaded"
}

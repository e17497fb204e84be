/*
 * Supplies the fixed log text naming the backup ad load-and-show step.
 */
package com.google.ik_sdk.banner

object BackupAdTagLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd"
}

/*
 * Supplies the fixed log text naming the backup network show step.
 */
package com.google.ik_sdk.banner

object ShowAdNetworkBackupLog : () -> String {
    override fun invoke(): String = "showAdNetworkBackup"
}

/*
 * Supplies the fixed debug log text for the backup ad path.
 */
package com.google.ik_sdk.banner

internal object BackupAdLogMessage : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd"
}

/*
 * Supplies the fixed log text naming the backup ad load-and-show step.
 */
package com.google.ik_sdk.banner

object LoadBackupAdLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd"
}

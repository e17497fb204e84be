/*
 * Log message noting that a backup ad network showed an ad it already had available.
 */
package com.google.ik_sdk.banner

object BackupShowAvailableAdLog : () -> Any {
    override fun invoke() = "showAdNetworkBackup_ showAvailableAd"
}

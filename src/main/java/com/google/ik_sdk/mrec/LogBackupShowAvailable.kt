/*
 * Supplies a fixed log message for a backup ad being available to show.
 */
package com.google.ik_sdk.mrec

object LogBackupShowAvailable : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup_ showAvailableAd"
    }

}

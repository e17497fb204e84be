/*
 * Supplies a fixed log message reporting that the backup ad was shown.
 */
package com.google.ik_sdk.mrec

object LogBackupShowed : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup_ onAdShowed"
    }

}

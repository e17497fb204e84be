/*
 * Supplies a fixed log label for the backup ad network show path.
 */
package com.google.ik_sdk.mrec

object LogShowAdNetworkBackup : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup"
    }

}

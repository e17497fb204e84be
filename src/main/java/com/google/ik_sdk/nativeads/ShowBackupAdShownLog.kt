/*
 * Message function returning the constant log text for a backup ad being shown.
 */
package com.google.ik_sdk.nativeads

data object ShowBackupAdShownLog : () -> String {
    override fun invoke() =
        "showAdNetworkBackup_ onAdShowed"
}

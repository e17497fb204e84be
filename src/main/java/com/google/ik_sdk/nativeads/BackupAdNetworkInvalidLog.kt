/*
 * Log message for a backup ad that fails to show over an invalid network.
 */
package com.google.ik_sdk.nativeads

internal object BackupAdNetworkInvalidLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
}

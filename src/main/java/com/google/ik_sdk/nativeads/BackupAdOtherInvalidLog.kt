/*
 * Log message for a backup ad that fails to show because another ad is invalid.
 */
package com.google.ik_sdk.nativeads

internal object BackupAdOtherInvalidLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
}

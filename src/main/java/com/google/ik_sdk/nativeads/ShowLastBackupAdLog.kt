/*
 * Log message recorded when the last backup ad has been shown.
 */
package com.google.ik_sdk.nativeads

internal object ShowLastBackupAdLog : () -> String {
    override fun invoke(): String = "showLastBackupAd onAdShowed"
}

/*
 * The same backup show-failure message with a trailing space; loadCollapsibleBanner logs it when
 * no enabled backup config exists.
 */
package com.google.ik_sdk.banner

object BackupAdShowFailSpacedLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail "
}

/*
 * Supplies a fixed backup-ad show-failure message that embeds the CONTEXT_NOT_VALID code, through
 * one shared instance.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class BackupShowFailContextLog : () -> Any {
    override fun invoke(): Any = "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    companion object { val instance = BackupShowFailContextLog() }
}

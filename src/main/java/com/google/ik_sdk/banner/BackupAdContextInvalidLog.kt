/*
 * Log message for a backup ad show that failed with the context-not-valid error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object BackupAdContextInvalidLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}

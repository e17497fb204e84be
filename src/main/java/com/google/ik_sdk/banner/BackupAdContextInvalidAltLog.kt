/*
 * Log message for a backup ad show that failed because the context was not valid.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object BackupAdContextInvalidAltLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}

/*
 * Singleton message supplier that returns a backup-ad show-failure log line ending with the
 * CONTEXT_NOT_VALID error code.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ContextNotValidLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowBackupAd_ onAdShowFail_ " + IKSdkErrorCode.CONTEXT_NOT_VALID
    }
}

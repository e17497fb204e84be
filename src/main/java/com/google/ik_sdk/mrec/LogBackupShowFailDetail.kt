/*
 * Builds the same show-failure message text as LogBackupShowFail, including the error.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LogBackupShowFailDetail(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup_ onAdShowFail_ $error"
    }

}

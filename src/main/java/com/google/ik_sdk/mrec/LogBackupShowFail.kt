/*
 * Builds a backup show-failure log message that embeds the error's string form.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LogBackupShowFail(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup_ onAdShowFail_ $error"
    }
}

/*
 * Builds a backup network show-failure log message that contains the given error as a string.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class BackupAdShowFailErrorLog(private val error: IKAdError) : () -> String {
    override fun invoke() = "showAdNetworkBackup_ onAdShowFail_ $error"
}

/*
 * Builds a log message for a failed backup network show, including the error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowAdNetworkBackupFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNetworkBackup_ onAdShowFail_ $error"
}

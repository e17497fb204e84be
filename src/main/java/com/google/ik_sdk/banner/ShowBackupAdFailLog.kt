/*
 * Builds a failed backup show message that includes the error; its text is identical to
 * ShowAdNetworkBackupFailLog's.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowBackupAdFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNetworkBackup_ onAdShowFail_ $error"
}

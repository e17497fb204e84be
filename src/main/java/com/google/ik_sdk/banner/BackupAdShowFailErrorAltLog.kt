/*
 * Builds a backup network show-failure log message, putting the supplied error in through its
 * string form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class BackupAdShowFailErrorAltLog(private val error: IKAdError) : () -> String {
    override fun invoke() = "showAdNetworkBackup_ onAdShowFail_ $error"
}

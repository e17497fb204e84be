/*
 * Message function returning the backup show failure log text with the captured error.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

data class ShowAdNetworkBackupFailLog2(private val error: IKAdError) : () -> String {
    override fun invoke() =
        "showAdNetworkBackup_ onAdShowFail_ $error"
}

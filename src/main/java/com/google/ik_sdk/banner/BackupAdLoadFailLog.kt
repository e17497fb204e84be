/*
 * Builds a log message, on demand, for a failed backup ad load that includes the error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class BackupAdLoadFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdLoadFail_ $error"
}

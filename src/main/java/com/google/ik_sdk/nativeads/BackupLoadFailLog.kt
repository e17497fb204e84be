/*
 * Wraps an ad error so that its string form becomes a log message for a failed backup load.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class BackupLoadFailLog(val error: IKAdError) {
    override fun toString(): String {
        return "loadAndShowBackupAd_ onAdLoadFail_ $error"
    }
}

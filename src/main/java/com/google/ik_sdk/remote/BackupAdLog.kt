/*
 * Supplies the log text getOther= followed by what log() gives for whether a backup ad was passed,
 * so a null ad gives the false form.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.utils.IKSdkExt

class BackupAdLog(
    private val backupAd: IKSdkBackupAdDto?,
) : () -> String {

    override fun invoke(): String = buildString {
        append("getOther").append("=").append(with(IKSdkExt) { (backupAd != null).log() })
    }
}

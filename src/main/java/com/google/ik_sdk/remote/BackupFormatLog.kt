/*
 * Builds a log message naming the backup ad format of a first-ad config.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class BackupFormatLog(private val dto: IKSdkFirstAdDto) : Function0<String> {
    override fun invoke(): String = "load ad backup format=${dto.backupAdFormat}"
}

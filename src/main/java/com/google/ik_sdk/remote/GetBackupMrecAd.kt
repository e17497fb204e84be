/*
 * Prefers the remote MREC backup when its single adUnitId is non-blank, otherwise returns
 * backupMrec unchanged.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

suspend fun GetBackupMrecAd(): IKAdapterDto? = IKDataCoreManager.run {
        if (!ikSdkBackupAdDto?.mrec?.single?.adUnitId.isNullOrBlank()) ikSdkBackupAdDto?.mrec ?: backupMrec
        else backupMrec
    }

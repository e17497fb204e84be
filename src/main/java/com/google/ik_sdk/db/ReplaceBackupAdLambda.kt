package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

/**
 * Delete errors are thrown to the caller; insert errors come back as a failed Result.
 */
internal suspend fun replaceBackupAd(repository: IKDataRepository, dto: IKSdkBackupAdDto): Result<Unit> {
    // The delete runs outside the caught block; only the insert failure is wrapped.
    repository.deleteAllOther()
    return runCatching {
        repository.commonFileDao.insertOther(dto)
    }
}

/*
 * Replaces the stored IKGkAdDto by deleting and then inserting, and returns an exception from
 * either step as a failed Result.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto

internal suspend fun replaceGkAd(repository: IKDataRepository, dto: IKGkAdDto): Result<Unit> {
    return runCatching {
        repository.commonFileDao.deleteIKGkAdDto()
        // If the delete throws, this insert never runs.
        repository.commonFileDao.insertIKGkAdDto(dto)
    }
}

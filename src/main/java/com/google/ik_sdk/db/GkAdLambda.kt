/*
 * Reads the IKGkAdDto directly from the DAO, returning null if the call throws.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

internal suspend fun fetchGkAdOrNull(repository: IKDataRepository): Any? {
    return runCatching {
        repository.commonFileDao.getIKGkAdDto()
    }.getOrNull()
}

package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

/**
 * An empty list still clears all billing rows. A failed insert leaves them cleared.
 */
internal suspend fun replaceUserBilling(repository: IKDataRepository, bills: List<*>): Result<Unit> {
    return runCatching {
        repository.deleteAllUserBilling()
        repository.commonFileDao.insertAllUserBilling(bills)
    }
}

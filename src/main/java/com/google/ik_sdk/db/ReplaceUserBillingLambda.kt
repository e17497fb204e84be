/*
 * Replaces the user billing rows with the given list, using a repository delete and then a DAO
 * bulk insert, and returns any exception as a failed Result.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail

internal suspend fun replaceUserBilling(repository: IKDataRepository, bills: List<UserBillingDetail>): Result<Unit> {
    return runCatching {
        repository.deleteAllUserBilling()
        repository.commonFileDao.insertAllUserBilling(bills)
    }
}

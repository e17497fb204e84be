/*
 * Loads the purchase_user_ignore remote-config JSON into the user-billing table and returns a
 * Result that holds any thrown failure.
 */
package com.google.ik_sdk.remote

import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.ListUserType
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail

internal suspend fun insertBillingUserMock(): Result<Unit> {
    return runCatching {
        val json = IKRemoteDataManager.mRemoteConfig?.getString("purchase_user_ignore") ?: ""
        // Empty or malformed JSON gives an empty list, so no insert happens.
        val list = try {
            Gson().fromJson<ArrayList<UserBillingDetail>>(json, ListUserType().type) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }

        if (list.isNotEmpty()) {
            IKDataRepository.getInstance()?.insertAllUserBilling(list)
        }
    }
}

/*
 * Parses the billing-ignore user list out of a JSON object and logs it. If the list is not empty,
 * it is stored in the local repository. Failures come back as a failed Result.
 */
package com.google.ik_sdk.remote

import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.ListUserType
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import org.json.JSONObject

internal class UserBillingSyncTask(
    private val billingJson: JSONObject?,
) {
    suspend fun sync(): Result<Unit> {
        return runCatching<Unit> {
            // A null billingJson gives null here. An object that lacks the key throws
            // JSONException, and runCatching turns that into a failure.
            val purchaseIgnore = billingJson?.getString("purchase_user_ignore")

            // A Gson parse error or a null parse result falls back to an empty list, so bad list
            // content does not fail the sync.
            val userIgnoreBillingDtoList = try {
                Gson().fromJson<ArrayList<UserBillingDetail>>(
                    purchaseIgnore ?: "",
                    ListUserType().type
                ) ?: ArrayList()
            } catch (_: Exception) {
                ArrayList()
            }
            IKRemoteDataManager.showLogSdk("getDefaultXml", UserBillingLog(userIgnoreBillingDtoList))

            // An empty list skips the repository call entirely.
            if (userIgnoreBillingDtoList.isNotEmpty()) {
                IKDataRepository.getInstance()?.insertAllUserBilling(userIgnoreBillingDtoList)
            }
        }
    }
}

/*
 * Responds to a remote config update by reloading the list of ignored purchase users and storing
 * it in the repository. Nothing happens unless the update lists the purchase_user_ignore key. In
 * that case the JSON value is parsed with Gson into UserBillingDetail entries, and errors return
 * as a failed Result.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.ListUserType
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail

internal class PurchaseUserBillingUpdater(private val update: ConfigUpdate) {

    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            if (update.updatedKeys.contains("purchase_user_ignore")) {
                val dataBillingJson =
                    IKRemoteDataManager.mRemoteConfig?.getString("purchase_user_ignore")
                        ?: ""

                // An empty string parses to null, and malformed JSON throws. Both become an empty
                // list, which skips the insert.
                val dataBilling = try {
                    Gson().fromJson<ArrayList<UserBillingDetail>>(
                        dataBillingJson,
                        ListUserType().type
                    ) ?: arrayListOf()
                } catch (ignore: Exception) {
                    arrayListOf()
                }

                if (dataBilling.isNotEmpty()) {
                    IKDataRepository.instance?.insertAllUserBilling(dataBilling)
                }
            }
        }
    }
}

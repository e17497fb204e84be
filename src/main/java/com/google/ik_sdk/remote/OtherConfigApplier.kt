/*
 * Applies the other_config_data entry of a config JSON. Gson parses the string into a map, which
 * goes to the core manager and is then saved to the data store. The outer Result fails only when
 * reading the entry throws, as for a missing key. The inner Result reports whether parsing,
 * applying or saving failed.
 */
package com.google.ik_sdk.remote

import com.google.gson.Gson
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.utils.IKLogs
import org.json.JSONObject

internal class OtherConfigApplier(private val config: JSONObject?) {

    suspend operator fun invoke(): Result<Result<Unit>> {
        return try {
            val data = config?.getString("other_config_data") ?: ""
            IKLogs.d("IKRemoteDataManager_") { "processing other_config_data $data" }
            val applied = try {
                IKDataCoreManager.setOtherConfig(Gson().fromJson(data, HashMap::class.java))
                // Stored only after setOtherConfig returns without throwing.
                IKSdkDataStore.putString("other_config_data", data)
                Result.success(Unit)
            } catch (e: Throwable){
                Result.failure(e)
            }
            Result.success(applied)
        } catch (e: Throwable){
            Result.failure(e)
        }
    }

}

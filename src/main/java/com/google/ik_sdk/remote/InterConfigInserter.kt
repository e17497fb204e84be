/*
 * Parses the prod_data_inter string of a config JSON into an interstitial DTO, logs it, and stores
 * it in the repository when its data is non-empty. Any exception is caught and returned as a
 * failed Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import org.json.JSONObject

suspend fun insertInterConfig(config: JSONObject?): Result<Unit> = runCatching {
    // JSONObject.getString throws when the key is missing; runCatching turns that into a failure.
    val json = config?.getString("prod_data_inter")
    val dto = SDKDataHolder.getObject(json, IKSdkProdInterDto::class.java)
    IKRemoteDataManager.showLogSdk("getDefaultXml", ConfigInterLog(dto))
    if (!dto?.data.isNullOrEmpty() && dto != null) {
        val repository = IKDataRepository.instance
        repository?.insertConfigInter(dto)
    }
}

/*
 * Parses the sdk_data_inter entry of the given JSON object, logs the parse result and stores it in
 * the repository. Failures, including a missing key that makes JSONObject.getString throw, end up
 * in the returned Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

import org.json.JSONObject

class InterDataSaver(private val json: JSONObject?) {
    suspend fun save(): Result<Unit> {
        return runCatching {
            val interDto = SDKDataHolder.getObjectSdk(
                json?.getString("sdk_data_inter"),
                IKSdkInterDto::class.java
            )
            IKRemoteDataManager.showLogSdk("getDefaultXml", SdkInterLog(interDto))
            // A null parse result is logged but not inserted.
            if (interDto != null)
                IKDataRepository.instance?.insertSDKInter(interDto)
        }
    }
}

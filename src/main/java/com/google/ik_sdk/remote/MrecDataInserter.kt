/*
 * Parses the MREC SDK config from the sdk_data_mrec field of a JSON object, logs whether an object
 * was produced, and stores it through the data repository. JSONObject.getString throws when the
 * field is missing, and that exception is captured in the returned Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.android.sdk.utils.IKSdkExt
import org.json.JSONObject

object MrecDataInserter {
    suspend fun insert(json: JSONObject?): Result<Unit> {
        return runCatching {
            val sdkMrecDto = SDKDataHolder.getObjectSdk(
                json?.getString("sdk_data_mrec"),
                IKSdkMRECDto::class.java
            )

            IKRemoteDataManager.showLogSdk("getDefaultXml") { "sdkMrec=${IKSdkExt.log(sdkMrecDto != null)}" }

            // A null DTO is skipped, and a null repository instance also skips the insert because
            // of the safe call.
            if (sdkMrecDto != null) {
                IKDataRepository.getInstance()?.insertSDKMREC(sdkMrecDto)
            }
        }
    }
}

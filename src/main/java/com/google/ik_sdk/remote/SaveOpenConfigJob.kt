/*
 * Parses the sdk_data_open entry of a supplied JSON object into the open-ad DTO, logs the result,
 * and inserts it into the repository when parsing succeeds.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

import org.json.JSONObject

internal class SaveOpenConfigJob(private val json: JSONObject?) {
    suspend operator fun invoke() = runCatching {
        // A missing key makes getString throw, failing the Result; a null object passes null to
        // the parser.
        val openJson = json?.getString("sdk_data_open")
        val dto = SDKDataHolder.getObjectSdk(openJson, IKSdkOpenDto::class.java)

        // The log runs before the null check, so a failed parse is logged too.
        IKRemoteDataManager.showLogSdk("getDefaultXml", SdkOpenLogLambda(dto))

        if (dto != null) {
            IKDataRepository.getInstance()?.insertSDKOpen(dto)
        }
    }
}

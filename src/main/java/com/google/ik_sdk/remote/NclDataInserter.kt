/*
 * Reads the NCL config from the sdk_data_ncl field of a default JSON object and logs the parse
 * result through NclConfigLog. It inserts the config into the repository only when its data is
 * non-empty. A missing field makes getString throw, which ends up in the returned Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import org.json.JSONObject

object NclDataInserter {
    suspend fun insert(json: JSONObject?): Result<Unit> {
        return runCatching {
            val sdkDataNcl = SDKDataHolder.getObject(
                json?.getString("sdk_data_ncl"),
                IKSdkCustomNCLDto::class.java
            )

            // Logging happens before the emptiness check, so a null or empty config is still
            // logged.
            IKRemoteDataManager.showLogSdk("getDefaultXml", NclConfigLog(sdkDataNcl))

            if (sdkDataNcl?.data?.isNotEmpty() == true && sdkDataNcl != null) {
                IKDataRepository.getInstance()?.insertConfigNCL(sdkDataNcl)
            }
        }
    }
}

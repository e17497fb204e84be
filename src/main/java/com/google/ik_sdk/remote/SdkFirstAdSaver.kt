/*
 * Parses the sdk_data_first_config entry of the given JSON into a first-ad config, logs whether
 * parsing produced one, and saves it to the repository. When the country check passes, the ad
 * format is set to interstitial before saving. Exceptions, including a missing key in a non-null
 * JSON, are returned as a failed Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import org.json.JSONObject

class SdkFirstAdSaver(private val configJson: JSONObject?) {

    suspend fun save(): Result<Unit> {
        return runCatching {
            val dto = SDKDataHolder.getObject(
                configJson?.getString("sdk_data_first_config"),
                IKSdkFirstAdDto::class.java
            )

            IKRemoteDataManager.showLogSdk("getDefaultXml", SdkFirstAdLog(dto))

            // A null config ends the block early and still yields a successful Result, with
            // nothing saved.
            if (dto == null) return@runCatching

            if (IKSdkUtilsCore.checkInterSplashCountryCode(IKBaseApplication.context())) {
                dto.adsFormat = IKAdFormat.INTER.value
            }

            IKDataRepository.getInstance()?.insertSDKFirstAd(dto)
        }
    }
}

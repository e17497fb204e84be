/*
 * Parses the sdk_data_banner string from a given JSON object into an IKSdkBannerDto, logs it and
 * stores it through IKDataRepository; any thrown error is returned as Result.failure instead of
 * propagating.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import org.json.JSONObject

class SyncBannerDataCoroutine(private val json: JSONObject?) {

    suspend fun run(): Result<Unit> {
        return try {
            // getString throws JSONException when the key is missing, which lands in the catch,
            // while a null json passes null on to getObjectSdk.
            val stringBanner = json?.getString("sdk_data_banner")

            val bannerDto = SDKDataHolder.getObjectSdk(stringBanner, IKSdkBannerDto::class.java)
            IKRemoteDataManager.showLogSdk("getDefaultXml", BannerLog(bannerDto))
            bannerDto?.let {
                IKDataRepository.getInstance()?.insertSDKBanner(it)
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}

/*
 * Reads the banner-inline config from a JSON object, logs the parsed result and stores it in the
 * repository. Failures end the save quietly.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

import org.json.JSONObject

suspend fun SaveBannerInline(json: JSONObject?) {
    try {
        // JSONObject.getString throws when the key is absent, and that exception lands in the
        // empty catch below.
        SDKDataHolder.getObjectSdk(json?.getString("sdk_data_banner_inline"), IKSdkBannerInlineDto::class.java).let { sdkBannerInlineDto ->
            IKRemoteDataManager.showLogSdk("getDefaultXml", BannerInlineLog(sdkBannerInlineDto))
            // Only a non-null DTO is inserted, though the log above also runs for null.
            sdkBannerInlineDto?.let { IKDataRepository.getInstance()?.insertSDKBannerInline(it) }
        }
    } catch (_: Throwable) {
    }
}

/*
 * Parses the banner-collapse section of a JSON config, logs whether parsing succeeded, and stores
 * the result through IKDataRepository.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import org.json.JSONObject

class BannerCollapseInserter(private val json: JSONObject?) {
    /**
     * Any exception, such as a missing key from JSONObject.getString, ends up in the returned
     * Result instead of being thrown.
     */
    suspend fun insert(): Result<Unit> = runCatching {
        val strBannerCollapse = json?.getString("sdk_data_bn_cl")
        val bannerCollapse = SDKDataHolder.getObjectSdk(strBannerCollapse, IKSdkBannerCollapseDto::class.java)
        IKRemoteDataManager.showLogSdk("getDefaultXml", BannerCollapseLog(bannerCollapse))
        // When parsing yields null, the repository is not touched.
        if (bannerCollapse != null) {
            IKDataRepository.getInstance()?.insertSDKBannerCollapse(bannerCollapse)
        }
    }
}

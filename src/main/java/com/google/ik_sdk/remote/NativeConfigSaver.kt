/*
 * Parses the native ad config from a remote parameters JSON object, logs the parsed value and
 * stores it in the repository when it is non-null. Errors are caught by runCatching and dropped,
 * so the call never throws.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto

import org.json.JSONObject

internal class NativeConfigSaver(private val rp: JSONObject?) {
    suspend operator fun invoke() {
        runCatching {
            // A missing key makes getString throw, which ends the block before anything is logged
            // or saved.
            val nativeDto = SDKDataHolder.getObjectSdk(
                rp?.getString("sdk_data_native"),
                IKSdkNativeDto::class.java
            )

            IKRemoteDataManager.showLogSdk("getDefaultXml") {
                "${nativeDto}"
            }

            nativeDto?.apply {
                IKDataRepository.getInstance()?.insertSDKNative(this)
            }
        }
    }
}

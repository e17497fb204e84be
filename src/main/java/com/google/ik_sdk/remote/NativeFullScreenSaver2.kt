/*
 * Parses the native full-screen JSON entry into its data object, logs it, and stores it in the
 * repository when parsing yields a value.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import org.json.JSONObject

suspend fun saveNativeFullScreen(value: JSONObject?): Result<Unit> =
    runCatching {
        // getString throws when the key is absent, and runCatching turns that into a failed
        // Result.
        val nativeFsRaw = value?.getString("sdk_data_nt_fs")
        val sdkDataNativeFullscreen =
            SDKDataHolder.getObjectSdk(nativeFsRaw, IKSdkNativeFullScreenDto::class.java)
        IKRemoteDataManager.showLogSdk("getDefaultXml") {
            "NativeFsLog=$sdkDataNativeFullscreen"
        }
        sdkDataNativeFullscreen?.let {
            IKDataRepository.getInstance()?.insertSDKNativeFullScreen(it)
        }
    }

/*
 * Converts the audio icon entry of a given JSON object to a DTO and stores it in the repository.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import org.json.JSONObject

class AudioIconSaver(private val json: JSONObject?) {

    suspend fun save(): Result<Unit> = runCatching {
        // A missing key makes getString throw JSONException, which runCatching returns as a failed
        // Result.
        val value = json?.getString("sdk_data_adi")
        SDKDataHolder.getObjectSdk(value, IKSdkAudioIconDto::class.java)?.let {
            IKDataRepository.getInstance()?.insertSDKAudioIcon(it)
        }
    }
}

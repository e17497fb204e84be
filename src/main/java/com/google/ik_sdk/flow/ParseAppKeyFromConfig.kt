/*
 * Reads the configuration's "parameter" JSON and returns its trimmed app_key. It gives null if the
 * key is absent, the JSON is malformed or the value isn't a string.
 */
package com.google.ik_sdk.flow

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.parseAppKeyFromConfig(configuration: MediationAdConfiguration) : String? {
    return try {
        val appKey = (Gson().fromJson<Map<String?, Any?>>(
            configuration.serverParameters.getString("parameter"),
            object : TypeToken<Map<String?, Any?>?>() {
            }.type
        )["app_key"] as String?)?.trim()
        appKey
    } catch (e: Throwable) {
        null
    }
}

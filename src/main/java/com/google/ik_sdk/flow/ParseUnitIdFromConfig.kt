/*
 * Reads the configuration's "parameter" JSON and returns its trimmed unit_id. It gives null if the
 * key is missing, the value isn't a string or parsing fails.
 */
package com.google.ik_sdk.flow

import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.parseUnitIdFromConfig(configuration: MediationConfiguration) : String? {
    return try {
        val unitId = (Gson().fromJson<Map<String?, Any?>>(
            configuration.serverParameters.getString("parameter"),
            object : TypeToken<Map<String?, Any?>?>() {
            }.type
        )["unit_id"] as String?)?.trim()
        unitId
    } catch (e : Throwable) {
        null
    }
}

package com.dortalor.android.sdk.mediation.custom.utils

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.flow.parseAppKeyFromConfig
import kotlinx.coroutines.coroutineScope

/** Reads a custom event's ad-source "parameter" JSON: its app_key and unit_id. */
object IKCustomParamParser {
    /** The parameter's fields, or null when it is missing or not a JSON object. */
    fun parseParam(param: String?): Map<String, Any?>? = runCatching {
        Gson().fromJson<Map<String, Any?>>(param, object : TypeToken<Map<String, Any?>>() {}.type)
    }.getOrNull()

    /** The app_key, trimmed (blank gives ""); null when it is absent or the parameter is malformed. */
    suspend fun getAppKey(configuration: MediationAdConfiguration): String? = coroutineScope { parseAppKeyFromConfig(configuration) }

    fun getUnitId(configuration: MediationAdConfiguration): String? = field(configuration, "unit_id")

    /** A string field, trimmed; blank or absent gives null. */
    private fun field(configuration: MediationAdConfiguration, name: String): String? =
        (parseParam(configuration.serverParameters.getString("parameter"))?.get(name) as? String)?.trim()?.takeIf { it.isNotEmpty() }
}

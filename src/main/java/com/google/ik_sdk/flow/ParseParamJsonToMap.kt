/*
 * Parses a JSON object string into a string-keyed map with Gson.
 */
package com.google.ik_sdk.flow

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.parseParamJsonToMap(jsonString: String): Map<String, Any?> {
    return try {
        Gson().fromJson(
            jsonString, object : TypeToken<Map<String, Any?>>() {}.type
        )
    } catch (e: Throwable) {
        emptyMap<String, Any?>()
    }
}

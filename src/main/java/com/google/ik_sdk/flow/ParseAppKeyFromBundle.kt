/*
 * Parses the bundle's "parameter" JSON into a map and returns its app_key, trimmed, or null when
 * it is absent or anything fails.
 */
package com.google.ik_sdk.flow

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.parseAppKeyFromBundle(serverParameter: Bundle) : String? {
    return try {
        val appKey = (Gson().fromJson<Map<String?, Any?>>(
            serverParameter.getString("parameter"),
            object : TypeToken<Map<String?, Any?>?>() {
            }.type
        )["app_key"] as String?)?.trim()
        appKey
    } catch (e : Throwable) {
        null
    }
}

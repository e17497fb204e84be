/*
 * Returns the trimmed unit_id from the bundle's "parameter" JSON. It gives null when the key is
 * absent or any step throws.
 */
package com.google.ik_sdk.flow

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.parseUnitIdFromBundle(serverParameter : Bundle) : String? {
    return try {
        val unitId = (Gson().fromJson<Map<String?, Any?>>(
            serverParameter.getString("parameter"),
            object : TypeToken<Map<String?, Any?>?>() {
            }.type
        )["unit_id"] as String?)?.trim()
        unitId
    } catch (e : Throwable) {
        null
    }
}

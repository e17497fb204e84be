/*
 * Returns the trimmed price_point from the bundle's "parameter" JSON. It gives null when the key
 * is missing or parsing fails.
 */
package com.google.ik_sdk.flow

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.parsePricePointFromBundle(serverParameter: Bundle) : String? {
    return try {
        val pricePoint = (Gson().fromJson<Map<String?, Any?>>(
            serverParameter.getString("parameter"),
            object : TypeToken<Map<String?, Any?>?>() {
            }.type
        )["price_point"] as String?)?.trim()
        pricePoint
    } catch (e : Throwable) {
        null
    }
}

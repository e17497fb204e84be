/*
 * Stores a value as Gson JSON under the key's storageName, committing it asynchronously with
 * apply().
 */
package io.tormera.sdk

import android.content.SharedPreferences
import com.google.gson.Gson

internal fun <T : Any> SharedPreferences.putJson(key: StorageKey, value: T?){
    edit().apply {
        putString(key.storageName, Gson().toJson(value))
        apply()
    }
}

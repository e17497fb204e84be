/*
 * Room type converter that stores a list of strings as one string column through SDKDataHolder's
 * database helpers and restores it.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder

class IKListStringConverter {

    @TypeConverter
    fun fromList(value: List<String>?): String =
        runCatching { SDKDataHolder.encryptObjectDb(value, object : TypeToken<List<String>>() {}.type).orEmpty() }.getOrNull().orEmpty()

    /**
     * Any read error returns null instead of being thrown into Room.
     */
    @TypeConverter
    fun toList(value: String): List<String>? =
        runCatching {
            SDKDataHolder.getObjectDb(value, object : TypeToken<List<String>>() {}.type) as? List<String>
        }.getOrNull()
}

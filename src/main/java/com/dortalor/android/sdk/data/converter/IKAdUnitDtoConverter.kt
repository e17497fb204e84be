/*
 * Room type converter that stores a list of IKAdUnitDto as one string column through
 * SDKDataHolder's database helpers and reads it back.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class IKAdUnitDtoConverter {

    /**
     * A thrown exception or a null result is stored as an empty string.
     */
    @TypeConverter
    fun fromList(value: List<IKAdUnitDto>?): String =
        runCatching { SDKDataHolder.encryptObjectDb(value, object : TypeToken<List<IKAdUnitDto>>() {}.type).orEmpty() }.getOrNull().orEmpty()

    @TypeConverter
    fun toList(value: String): List<IKAdUnitDto>? =
        runCatching {
            SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKAdUnitDto>>() {}.type) as? List<IKAdUnitDto>
        }.getOrNull()
}

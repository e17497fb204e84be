/*
 * Room type converters between strings and IKAdapterDto, as an ArrayList or as a single object,
 * through SDKDataHolder's database helpers; Room picks the pair that matches the declared field
 * type.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class IKAdapterDtoConverter {

    /**
     * The TypeToken keeps the element type at runtime, and failures and null results become an
     * empty string.
     */
    @TypeConverter
    fun fromList(value: ArrayList<IKAdapterDto>? = null): String =
        runCatching { SDKDataHolder.encryptObjectDb(value, object : TypeToken<ArrayList<IKAdapterDto>>() {}.type) }.getOrNull().orEmpty()

    @TypeConverter
    fun toList(value: String): ArrayList<IKAdapterDto>? =
        runCatching {
            SDKDataHolder.getObjectDb(value, object : TypeToken<ArrayList<IKAdapterDto>>() {}.type) as? ArrayList<IKAdapterDto>
        }.getOrNull()

    @TypeConverter
    fun fromObject(value: IKAdapterDto? = null): String =
        runCatching { SDKDataHolder.encryptObjectDb(value, IKAdapterDto::class.java) }.getOrNull().orEmpty()

    /**
     * A plain class is enough for a single object here, and any exception yields null.
     */
    @TypeConverter
    fun toObject(value: String): IKAdapterDto? =
        runCatching { SDKDataHolder.getObjectDb(value, IKAdapterDto::class.java) }.getOrNull()
}

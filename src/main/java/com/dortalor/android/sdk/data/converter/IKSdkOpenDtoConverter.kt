/*
 * Room type converter that pairs a list of IKSdkOpenDto with a string column through SDKDataHolder
 * and returns an empty string or null when conversion fails.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

class IKSdkOpenDtoConverter {

    @TypeConverter
    fun fromList(value: List<IKSdkOpenDto>?): String =
        runCatching {
            // The anonymous TypeToken subclass carries List<IKSdkOpenDto> past erasure for Gson.
            SDKDataHolder.encryptObjectDb(value, object : TypeToken<List<IKSdkOpenDto>>() {}.type).orEmpty()
        }.getOrNull().orEmpty()

    @TypeConverter
    fun toList(value: String): List<IKSdkOpenDto>? =
        runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkOpenDto>>() {}.type) as? List<IKSdkOpenDto> }.getOrNull()
}

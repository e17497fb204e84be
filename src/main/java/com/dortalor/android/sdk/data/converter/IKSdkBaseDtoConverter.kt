/*
 * Room type converter that saves a list of IKSdkBaseDto as one string column through
 * SDKDataHolder.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto

class IKSdkBaseDtoConverter {

    @TypeConverter
    fun fromList(value: List<IKSdkBaseDto>?): String =
        runCatching { SDKDataHolder.encryptObjectDb(value, object : TypeToken<List<IKSdkBaseDto>>() {}.type).orEmpty() }.getOrNull().orEmpty()

    @TypeConverter
    fun toList(value: String): List<IKSdkBaseDto>? =
        runCatching {
            // The safe cast yields null when the result is not a List, and because of erasure the
            // element types go unchecked.
            SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkBaseDto>>() {}.type) as? List<IKSdkBaseDto>
        }.getOrNull()
}

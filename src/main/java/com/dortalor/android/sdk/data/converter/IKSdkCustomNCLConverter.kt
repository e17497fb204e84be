/*
 * Room type converter that keeps a list of IKSdkCustomNCLDetailDto in one string column, writing
 * through encryptObjectDb and reading through getObjectDb of SDKDataHolder.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto

class IKSdkCustomNCLConverter {

    /**
     * runCatching swallows exceptions, and they are stored as an empty string.
     */
    @TypeConverter
    fun fromList(value: List<IKSdkCustomNCLDetailDto>?): String =
        runCatching { SDKDataHolder.encryptObjectDb(value, object : TypeToken<List<IKSdkCustomNCLDetailDto>>() {}.type).orEmpty() }.getOrNull().orEmpty()

    @TypeConverter
    fun toList(value: String): List<IKSdkCustomNCLDetailDto>? =
        runCatching {
            SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkCustomNCLDetailDto>>() {}.type) as? List<IKSdkCustomNCLDetailDto>
        }.getOrNull()
}

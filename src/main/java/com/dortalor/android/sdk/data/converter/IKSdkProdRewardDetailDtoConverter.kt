/*
 * Room type converter that turns a list of IKSdkProdRewardDetailDto into a string column through
 * SDKDataHolder and restores it on read.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto

class IKSdkProdRewardDetailDtoConverter {

    @TypeConverter
    fun fromList(value: List<IKSdkProdRewardDetailDto>?): String =
        runCatching {
            // The TypeToken subclass keeps the element type at runtime, and orEmpty turns a null
            // result into an empty string.
            SDKDataHolder.encryptObjectDb(value, object : TypeToken<List<IKSdkProdRewardDetailDto>>() {}.type).orEmpty()
        }.getOrNull().orEmpty()

    @TypeConverter
    fun toList(value: String): List<IKSdkProdRewardDetailDto>? =
        runCatching {
            SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkProdRewardDetailDto>>() {}.type) as? List<IKSdkProdRewardDetailDto>
        }.getOrNull()
}

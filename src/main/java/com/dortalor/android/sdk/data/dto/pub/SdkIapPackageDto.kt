package com.dortalor.android.sdk.data.dto.pub

/** A bought product and its kind ("inapp" or "subscription"). */
data class SdkIapPackageDto(val productId: String, val type: String)

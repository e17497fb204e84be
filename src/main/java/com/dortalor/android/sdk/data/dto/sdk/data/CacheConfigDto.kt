package com.dortalor.android.sdk.data.dto.sdk.data

/** How long loaded ads stay cached. */
data class CacheConfigDto(val enable: Boolean? = null, val cacheTime: Long? = null)

package com.dortalor.android.sdk.data.dto.sdk.data

/** How long loaded ads stay cached (cacheTime in seconds); forgeUpdate asks for a fetch at once. */
data class CacheConfigDto(val enable: Boolean? = null, val cacheTime: Long = 0L, val forgeUpdate: Boolean = false)

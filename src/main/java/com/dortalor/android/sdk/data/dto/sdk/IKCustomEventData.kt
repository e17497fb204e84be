package com.dortalor.android.sdk.data.dto.sdk

/**
 * Holds data related to custom ad events.
 */
data class IKCustomEventData(
    val p: Int?,
    val unit: String,
    val time: Long,
    var isLoading: Boolean = false
)

package com.dortalor.android.sdk.data.dto.sdk.data

/** A banner's size: "normal", "adaptive", "manual" (width and height) or "manual_width". */
data class IKAdSizeDto(
    val adType: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)

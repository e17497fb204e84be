package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One ad unit of a network and its priority against the others. */
@Parcelize
data class IKAdUnitDto(
    val adUnitId: String? = null,
    val adPriority: Int? = null,
    val cacheSize: Int? = null,
) : Parcelable

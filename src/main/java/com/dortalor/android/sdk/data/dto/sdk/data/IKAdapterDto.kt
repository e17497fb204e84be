package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One ad network's place in a script, with its ad units. */
@Parcelize
data class IKAdapterDto(
    val adNetwork: String? = null,
    val enable: Boolean = true,
    val enablePreload: Boolean? = null,
    val showPriority: Int? = null,
    val label: String? = null,
    val adData: ArrayList<IKAdUnitDto>? = null,
) : Parcelable {
    /** The first ad unit, used where a format takes one unit only. */
    val single: IKAdUnitDto? get() = adData?.firstOrNull()
}

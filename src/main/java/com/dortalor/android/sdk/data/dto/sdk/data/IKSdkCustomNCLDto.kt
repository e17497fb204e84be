/*
 * Stores the custom native loading screen settings as one Room row: a label plus a list of
 * per-screen timing entries.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ik_sdk_custom_ncl_config")
data class IKSdkCustomNCLDto(
    @PrimaryKey(autoGenerate = true) var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkCustomNCLDetailDto>? = null,
)

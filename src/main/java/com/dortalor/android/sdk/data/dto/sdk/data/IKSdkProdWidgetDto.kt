/*
 * Stores the per-screen widget ad settings as one Room row: a label and a list of
 * IKSdkProdWidgetDetailDto entries.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ik_prod_widget_config")
data class IKSdkProdWidgetDto(
    @PrimaryKey(autoGenerate = true) var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdWidgetDetailDto>? = null,
)

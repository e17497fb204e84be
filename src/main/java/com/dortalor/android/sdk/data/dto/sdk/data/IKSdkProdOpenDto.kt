/*
 * Stores the per-screen open ad settings as one Room row: a label and a list of
 * IKSdkProdOpenDetailDto entries.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ik_prod_open_config")
data class IKSdkProdOpenDto(
    @PrimaryKey(autoGenerate = true) var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdOpenDetailDto>? = null,
)

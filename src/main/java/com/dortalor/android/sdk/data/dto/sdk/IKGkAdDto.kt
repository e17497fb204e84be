/*
 * Stores one optional IKAdapterDto for each of five ad formats as a Room row in table ik_sdk_gk,
 * and can be passed between Android components as a Parcelable.
 */
package com.dortalor.android.sdk.data.dto.sdk

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.parcelize.Parcelize

/**
 * Room generates the row id on insert. Every adapter column defaults to null, so a new instance
 * has no settings for any format.
 */
@Entity(tableName = "ik_sdk_gk")
@Parcelize
data class IKGkAdDto(

    @PrimaryKey(autoGenerate = true)
    var idAuto: Int? = 0,

    @ColumnInfo("inter")
    var inter: IKAdapterDto? = null,

    @ColumnInfo("banner")
    var banner: IKAdapterDto? = null,

    @ColumnInfo("native")
    var native: IKAdapterDto? = null,

    @ColumnInfo("open")
    var open: IKAdapterDto? = null,

    @ColumnInfo("reward")
    var reward: IKAdapterDto? = null

) : Parcelable

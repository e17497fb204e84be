package com.dortalor.android.sdk.data.dto.sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An open-ad script kept on the device, valid on the day validDate names. */
@Entity(tableName = "ik_sdk_data_o_lc")
class IKSdkDataOpLocalDto(
    @PrimaryKey(autoGenerate = true) var idAuto: Int = 0,
    var validDate: String = "",
) : IKSdkBaseDto()

package com.dortalor.android.sdk.data.dto.sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ik_sdk_native_config")
class IKSdkNativeDto(@PrimaryKey(autoGenerate = true) var idAuto: Int = 0) : IKSdkBaseDto()

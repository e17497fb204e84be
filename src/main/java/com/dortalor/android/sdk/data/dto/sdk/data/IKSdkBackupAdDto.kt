package com.dortalor.android.sdk.data.dto.sdk.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The backup ad of each format, used when a screen's own ads fail. */
@Entity(tableName = "ik_sdk_backup_config")
data class IKSdkBackupAdDto(
    @PrimaryKey(autoGenerate = true) var idAuto: Int? = 0,
    var inter: IKAdapterDto? = null,
    var banner: IKAdapterDto? = null,
    var open: IKAdapterDto? = null,
    var reward: IKAdapterDto? = null,
    var bannerInline: IKAdapterDto? = null,
    var mrec: IKAdapterDto? = null,
    var bannerCollapse: IKAdapterDto? = null,
    var nativeFull: IKAdapterDto? = null,
)

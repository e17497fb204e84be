package com.dortalor.android.sdk.data.dto.sdk.data

/** A screen's widget ad: its format, size, reload time, the script label it loads with and its backup switch. */
data class IKSdkProdWidgetDetailDto(
    val screenName: String? = null,
    val adFormat: String? = null,
    val adSize: IKAdSizeDto? = null,
    val enableBid: Boolean = false,
    val enable: Boolean = true,
    val reloadTime: Long? = null,
    val label: String? = null,
    val collapsePosition: String? = null,
    /** false turns off the backup ad a failed show falls back to; unset, the backup runs. */
    val enableBackup: Boolean? = null,
)

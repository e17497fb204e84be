package com.dortalor.android.sdk.data.dto.sdk.data

/** A screen's open ad: whether it shows, and the script label it loads with. */
data class IKSdkProdOpenDetailDto(
    val screenName: String? = null,
    val enable: Boolean? = null,
    val label: String? = null,
)

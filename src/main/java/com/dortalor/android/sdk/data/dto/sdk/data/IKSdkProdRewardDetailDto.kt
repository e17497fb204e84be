package com.dortalor.android.sdk.data.dto.sdk.data

/** A screen's reward ad: whether it shows, and the script label it loads with. */
data class IKSdkProdRewardDetailDto(
    val screenName: String? = null,
    val enable: Boolean? = null,
    val label: String? = null,
)

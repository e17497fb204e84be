package com.dortalor.android.sdk.data.dto.sdk.data

/** A screen's inter ad: whether it shows, and the script label it loads with. */
data class IKSdkProdInterDetailDto(
    val screenName: String? = null,
    val enable: Boolean? = null,
    val label: String? = null,
    val timeShow: Long? = null,
    val frequency: Int? = null,
)

package com.dortalor.android.sdk.data.dto.sdk.data

/** Timing of a custom native loading screen (ik_native_ct_op, ik_native_ct_it). */
data class IKSdkCustomNCLDetailDto(
    val screenName: String? = null,
    val adFormat: String? = null,
    val enable: Boolean? = null,
    val timeOutLoad: Long? = null,
    val timeOutClose: Long? = null,
)

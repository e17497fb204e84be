package com.dortalor.android.sdk.data.dto.sdk

/** Where a loaded ad stands: its network and its load and show priorities. */
data class SDKAdPriorityDto(val adNetwork: String?, val adPriority: Int, val showPriority: Int)

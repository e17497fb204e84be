package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/** Selector that extracts numeric [SDKAdPriorityDto.showPriority]. */
internal val ShowPrioritySelector: (SDKAdPriorityDto) -> Int? = { dto -> dto.showPriority }

package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/** Selector that extracts numeric [SDKAdPriorityDto.adPriority]. */
internal val AdPrioritySelector: (SDKAdPriorityDto) -> Int? = { dto -> dto.adPriority }

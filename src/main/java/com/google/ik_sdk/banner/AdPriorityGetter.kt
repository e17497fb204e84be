/*
 * Supplies a lambda that reads adPriority from an SDKAdPriorityDto.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

typealias AdPriorityGetter = (dto: SDKAdPriorityDto) -> Any?

val adPriorityGetter: AdPriorityGetter = { it.adPriority }

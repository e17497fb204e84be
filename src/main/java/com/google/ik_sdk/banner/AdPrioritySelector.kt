/*
 * A selector function that returns the ad priority value from a priority DTO.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object AdPrioritySelector : (SDKAdPriorityDto) -> Any? {
    override fun invoke(dto: SDKAdPriorityDto) = dto.adPriority
}

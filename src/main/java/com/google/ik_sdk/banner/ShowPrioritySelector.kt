/*
 * A selector function that returns the show priority value from a priority DTO.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object ShowPrioritySelector : (SDKAdPriorityDto) -> Any? {
    override fun invoke(dto: SDKAdPriorityDto) = dto.showPriority
}

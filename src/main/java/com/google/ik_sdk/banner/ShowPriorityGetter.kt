/*
 * Supplies a lambda that reads showPriority from an SDKAdPriorityDto.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

typealias ShowPriorityGetter = (dto: SDKAdPriorityDto) -> Any?

val showPriorityGetter: ShowPriorityGetter = { it.showPriority }

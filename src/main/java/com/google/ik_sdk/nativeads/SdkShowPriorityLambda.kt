package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/** Selector for a priority entry's show priority. */
internal object SdkShowPriorityLambda : (SDKAdPriorityDto) -> Any? {
    /**
     * Typed Any?, unlike the loaded-ad selectors that return Comparable.
     */
    override fun invoke(dto: SDKAdPriorityDto): Any? = dto.showPriority
}

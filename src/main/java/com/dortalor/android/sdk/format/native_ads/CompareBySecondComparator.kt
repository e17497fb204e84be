/*
 * Orders loader, key and ad unit triples by their middle key, in ascending order.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.Triple
import kotlin.comparisons.compareValues

class CompareBySecondComparator<T: Comparable<T>>: Comparator<Triple<IKSdkBaseNativeAds<*>, T, IKAdUnitDto>> {
    override fun compare(a: Triple<IKSdkBaseNativeAds<*>, T, IKAdUnitDto>, b: Triple<IKSdkBaseNativeAds<*>, T, IKAdUnitDto>): Int {
        // The loader and the ad unit are ignored, so equal keys return 0 and the final order is
        // left to any tie-breaker, such as ThenByDescendingAdPriorityComparator.
        return compareValues(a.second, b.second)
    }

}

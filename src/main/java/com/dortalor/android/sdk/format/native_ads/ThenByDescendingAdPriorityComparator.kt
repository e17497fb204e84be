/*
 * Adds a tie-breaker to another triple comparator: when that comparator finds two triples equal,
 * the one whose ad unit has the higher adPriority sorts first.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.Triple
import kotlin.comparisons.compareValues

class ThenByDescendingAdPriorityComparator<T>(
    private val comparator: Comparator<Triple<IKSdkBaseNativeAds<*>, T, IKAdUnitDto>>,
) : Comparator<Triple<IKSdkBaseNativeAds<*>, T, IKAdUnitDto>> {

    override fun compare(a: Triple<IKSdkBaseNativeAds<*>, T, IKAdUnitDto>, b: Triple<IKSdkBaseNativeAds<*>, T, IKAdUnitDto>): Int {
        val previousCompare = comparator.compare(a, b)
        if (previousCompare != 0) {
            return previousCompare
        }

        // The arguments are swapped to give descending order, and a null priority counts as 0, so
        // priority 5 sorts before 0 or null.
        return compareValues(b.third.adPriority ?: 0, a.third.adPriority ?: 0)
    }
}

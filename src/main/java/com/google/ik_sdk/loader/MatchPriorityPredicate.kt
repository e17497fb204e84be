/*
 * Predicate that matches a loaded ad whose adPriority equals the given ad unit's adPriority.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class MatchPriorityPredicate(
    private val adUnit: IKAdUnitDto,
) : (IKSdkBaseLoadedAd<*>) -> Boolean {

    override fun invoke(item: IKSdkBaseLoadedAd<*>): Boolean {
        val currentPriority = item.adPriority
        val unitPriority = adUnit.adPriority
        // A null unit priority matches nothing, not even a loaded ad whose priority is also null.
        return unitPriority != null && currentPriority == unitPriority
    }
}

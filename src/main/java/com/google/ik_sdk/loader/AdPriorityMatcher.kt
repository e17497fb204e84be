/*
 * Predicate that matches a loaded ad whose adPriority equals the unit's; a unit with null
 * adPriority matches no ad.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class AdPriorityMatcher(private val adUnitDto: IKAdUnitDto) : (IKSdkBaseLoadedAd<*>) -> Boolean {
    override fun invoke(ad: IKSdkBaseLoadedAd<*>): Boolean {
        val priority = adUnitDto.adPriority
        return priority != null && ad.adPriority == priority
    }
}

/*
 * Returns true only if some unit in listUnit has p of at least highestPriority and
 * Interstitial.isAvailable reports its ad ready.
 */
package com.google.ik_sdk.ads3

import com.fyber.fairbid.ads.Interstitial
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidInterstitial

class PriorityAvailabilityChecker(
    private val interstitial: IKFairBidInterstitial,
    private val highestPriority: Int,
) {
    suspend operator fun invoke(): Boolean {
        // A null p counts as 0. With highestPriority 1 such a unit never qualifies, while with 0
        // it can. An empty list returns false.
        return interstitial.listUnit.any { adUnit: IKCustomEventData ->
            (adUnit.p ?: 0) >= highestPriority && Interstitial.isAvailable(
                adUnit.unit,
            )
        }
    }
}

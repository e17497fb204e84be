/*
 * Saves listUnit back to the interstitial sorted by p, highest first, then returns true if any
 * unit's ad is available.
 */
package com.google.ik_sdk.ads3

import com.fyber.fairbid.ads.Interstitial
import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidInterstitial

class IsAdReadyChecker(
    private val interstitial: IKFairBidInterstitial,
) {
    suspend operator fun invoke(): Boolean {
        interstitial.listUnit = interstitial.listUnit
            .sortedByDescending { it.p }
            .toMutableList()

        // Returns false for an empty list. The sort only changes which available unit is found
        // first, not the result.
        return interstitial.listUnit.firstOrNull { adUnit ->
            Interstitial.isAvailable(adUnit.unit)
        } != null
    }
}

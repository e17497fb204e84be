/*
 * Replaces the interstitial's listUnit with a new mutable list sorted by p in descending order,
 * with null p values last.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidInterstitial

class UnitSorter(
    private val interstitial: IKFairBidInterstitial,
) {
    suspend operator fun invoke() {
        interstitial.listUnit =
            interstitial.listUnit.sortedByDescending { it.p }
                .toMutableList()
    }
}

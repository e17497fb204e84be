package com.dortalor.android.sdk.mediation.fairbid

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

/** Orders FairBid's rewarded units by priority, highest first; a null priority counts as 0. */
class RewardFairBidSortByDescending : Comparator<IKCustomEventData> {
    override fun compare(a: IKCustomEventData, b: IKCustomEventData): Int = (b.p ?: 0).compareTo(a.p ?: 0)
}

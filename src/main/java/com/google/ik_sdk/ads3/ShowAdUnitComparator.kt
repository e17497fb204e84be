package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

/** Orders FairBid units for a show: highest priority first, a null priority last. */
class ShowAdUnitComparator : Comparator<IKCustomEventData> {
    override fun compare(a: IKCustomEventData, b: IKCustomEventData): Int = compareValues(b.p, a.p)
}

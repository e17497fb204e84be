package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd

// Matches entries to drop: no loaded ad, marked removed, or loaded longer than [hours] ago.
internal class IsFreshLoadedAdPredicate(
    private val ad: IKSdkBaseAd<*>,
    private val hours: Int
) : (IKSdkBaseLoadedAd<*>) -> Boolean {
    /**
     * The ad and removed checks run first, so the time check only sees entries that still hold an
     * ad.
     */
    override fun invoke(loadedAd: IKSdkBaseLoadedAd<*>): Boolean {
        if (loadedAd.loadedAd == null) return true
        if (loadedAd.isRemove) return true
        return !ad.wasLoadTimeLessThanNHoursAgo(hours, loadedAd.lastTimeLoaded)
    }
}

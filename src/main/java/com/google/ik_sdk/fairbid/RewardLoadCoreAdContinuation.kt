/*
 * Calls loadCoreAd on the held RewardFairBid, passing null, zero and false for every argument.
 */
package com.google.ik_sdk.fairbid

import com.dortalor.android.sdk.mediation.fairbid.RewardFairBid

/** Extracted from [RewardFairBid.loadCoreAd] */
class RewardLoadCoreAdContinuation(val bid: RewardFairBid) {
    suspend fun run() =
        bid.loadCoreAd(null, null, null, null, null, 0, null, false, null)
}

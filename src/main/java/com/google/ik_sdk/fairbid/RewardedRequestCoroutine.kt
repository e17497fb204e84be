/*
 * Requests a FairBid rewarded ad for the stored placement when run.
 */
package com.google.ik_sdk.fairbid

import com.fyber.fairbid.ads.Rewarded

class RewardedRequestCoroutine(val placement: String) {
    suspend fun run() {
        Rewarded.request(placement)
    }
}

/*
 * A factory that yields an MRECFairBid only once IKFairBidHelper reports initialized, and null
 * before then.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import com.dortalor.android.sdk.mediation.fairbid.MRECFairBid

object FairBidMrecFactory : Function0<MRECFairBid?> {
    override fun invoke(): MRECFairBid? {
        return if (IKFairBidHelper.isInitialized) MRECFairBid() else null
    }
}

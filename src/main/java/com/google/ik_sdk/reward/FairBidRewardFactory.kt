/*
 * Supplier that builds a new RewardFairBid only when the IKFairBidHelper.isInitialized property is
 * true.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import com.dortalor.android.sdk.mediation.fairbid.RewardFairBid

import kotlin.jvm.functions.Function0

object FairBidRewardFactory : Function0<Any?> {
    /**
     * It returns null until that flag is set, so the result must be null-checked.
     */
    override fun invoke(): Any? =
        if (IKFairBidHelper.isInitialized) RewardFairBid() else null
}

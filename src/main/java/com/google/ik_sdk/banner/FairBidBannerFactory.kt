/*
 * Creates a BannerFairBid only when IKFairBidHelper reports it is initialized, and returns null
 * otherwise.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.fairbid.BannerFairBid
import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper

object FairBidBannerFactory : () -> Any? {
    override fun invoke(): Any? = if (IKFairBidHelper.isInitialized) BannerFairBid() else null
}

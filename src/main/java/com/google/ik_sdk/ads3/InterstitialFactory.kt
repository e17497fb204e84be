/*
 * A singleton function object that builds a new IKFairBidInterstitial on every invocation.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidInterstitial

object InterstitialFactory : () -> IKFairBidInterstitial {
    override fun invoke(): IKFairBidInterstitial = IKFairBidInterstitial()
}

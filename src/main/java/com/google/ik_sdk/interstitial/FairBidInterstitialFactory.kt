/*
 * Creates a FairBid interstitial only when the FairBid helper is initialized; otherwise yields
 * null, which callers must handle.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import com.dortalor.android.sdk.mediation.fairbid.InterstitialFairBid

internal val FairBidInterstitialFactory = {
    if (IKFairBidHelper.isInitialized) InterstitialFairBid() else null
}

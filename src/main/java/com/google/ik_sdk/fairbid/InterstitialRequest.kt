/*
 * Requests an interstitial for the named unit through the FairBid SDK.
 */
package com.google.ik_sdk.fairbid

import com.fyber.fairbid.ads.Interstitial

private suspend fun InterstitialRequest(unitName: String) {
    Interstitial.request(unitName)
}

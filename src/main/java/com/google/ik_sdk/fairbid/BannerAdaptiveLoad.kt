/*
 * Loads the given FairBid banner view with adaptive sizing enabled in its banner options.
 */
package com.google.ik_sdk.fairbid

import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerView

suspend fun BannerAdaptiveLoad(fairBid: BannerView) {
    val bannerOptions = BannerOptions().setAdaptive(true)
    fairBid.load(bannerOptions)
}

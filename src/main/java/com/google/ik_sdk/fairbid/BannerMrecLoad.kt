/*
 * Loads the given banner view with options that request the MREC banner size.
 */
package com.google.ik_sdk.fairbid

import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerSize
import com.fyber.fairbid.ads.banner.BannerView

internal suspend fun BannerMrecLoad(bannerView: BannerView) {
    val options: BannerOptions = BannerOptions()
        .withSize(BannerSize.MREC)

    bannerView.load(options)
}

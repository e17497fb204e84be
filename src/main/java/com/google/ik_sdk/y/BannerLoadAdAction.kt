/*
 * Suspending wrapper that starts a load on the banner view it was given.
 */
package com.google.ik_sdk.y

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

internal class BannerLoadAdAction(private val adView: DortaLorAdView) {
    suspend operator fun invoke() {
        adView.loadAd()
    }
}

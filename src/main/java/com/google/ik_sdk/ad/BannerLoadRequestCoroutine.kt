/*
 * Starts loading the already built request into the banner view.
 */
package com.google.ik_sdk.ad

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

fun bannerLoadRequestCoroutine(
    adView: AdView,
    adRequest: AdRequest,
) {
    adView.loadAd(adRequest)
}

/*
 * Builds the given request and starts loading an ad into the view.
 */
package com.google.ik_sdk.ad

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

fun adViewLoadCoroutine(
    adView: AdView,
    requestBuilder: AdRequest.Builder,
) {
    adView.loadAd(requestBuilder.build())
}

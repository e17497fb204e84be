/*
 * Builds a request from the stored builder and loads it into the stored AdManagerAdView when run.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdManagerLoadCoroutine(
    val view: AdManagerAdView,
    val builder: AdManagerAdRequest.Builder,
) {
    suspend fun run() {
        view.loadAd(builder.build())
    }
}

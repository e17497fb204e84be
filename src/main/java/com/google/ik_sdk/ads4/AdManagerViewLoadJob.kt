/*
 * Starts loading an Ad Manager request into an existing banner view; the outcome arrives through
 * the view's own ad listener.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdManagerViewLoadJob(
    private val view: AdManagerAdView,
    private val request: AdManagerAdRequest
) {
    fun run() {
        view.loadAd(request)
    }
}

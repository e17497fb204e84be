/*
 * Starts an asynchronous Ad Manager interstitial load for one ad unit and request. The loaded ad
 * or the load error reaches the given callback, not the caller of run.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.dortalor.android.sdk.mediation.gam.InterstitialGamCallbackLoad

class AdManagerInterstitialLoadJob(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdManagerAdRequest,
    private val callback: InterstitialGamCallbackLoad
) {
    fun run() {
        AdManagerInterstitialAd.load(context, adUnitId, adRequest, callback)
    }
}

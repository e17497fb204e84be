/*
 * Starts an interstitial load for one ad unit. Each invoke creates a new interstitial object,
 * which receives the application context, and results go to the given load callback.
 */
package com.google.ik_sdk.y

import android.content.Context
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.mediation.ikad.InterstitialIkAdCallbackLoad

internal class InterstitialLoadAdAction(private val context: Context, private val adUnitId: String, private val loadCallback: InterstitialIkAdCallbackLoad) {
    suspend operator fun invoke() {

        DortaLorInterstitialAd().load(context.applicationContext, adUnitId, loadCallback)
    }
}

/*
 * Suspending call that returns the interstitial ad's loadCoreAd result, passing only null, 0 and
 * false.
 */
package com.google.ik_sdk.y

import com.dortalor.android.sdk.mediation.ikad.InterstitialIkAd

internal class InterstitialLoadCoreContinuation(private val ad: InterstitialIkAd) {
    suspend fun invokeSuspend(): Any? =
        ad.loadCoreAd(null, null, null, null, null, 0, null, false, null)
}

/*
 * Adapts the internal load result to the public interstitial and open-ad callbacks. Each wrapper
 * supplies the public ad object it was built with.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd

/**
 * Hands a finished load to the public callback with the public ad object.
 */
class InterstitialLoadWrapper(
    private val callback: DortaLorAdInterstitialLoadCallback,
    private val ad: DortaLorInterstitialAd
) : AdLoadCallback2 {
    /**
     * The internal success carries no ad, so the ad fixed at construction is passed instead.
     */
    override fun onAdLoaded() = callback.onAdLoaded(ad)
    override fun onAdFailedToLoad(error: DortaLorAdError) = callback.onAdFailedToLoad(error)
}

/**
 * Same adaptation as above for open ads. The error reaches the public callback unchanged.
 */
class OpenLoadWrapper(
    private val callback: DortaLorAdOpenLoadCallback,
    private val ad: DortaLorOpenAd
) : AdLoadCallback2 {
    override fun onAdLoaded() = callback.onAdLoaded(ad)
    override fun onAdFailedToLoad(error: DortaLorAdError) = callback.onAdFailedToLoad(error)
}

package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/**
 * Set through DortaLorAdView.setAdListener; passing null there removes it.
 */
interface DortaLorAdListener {
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailedToLoad(error: DortaLorAdError)
    fun onAdImpression(adId: String)

    fun onAdLoaded()
    fun onAdOpened()
}

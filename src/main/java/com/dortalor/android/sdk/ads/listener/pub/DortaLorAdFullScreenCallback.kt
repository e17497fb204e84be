package com.dortalor.android.sdk.ads.listener.pub

/**
 * Full-screen show events; only onAdImpression carries data, the ad id.
 */
interface DortaLorAdFullScreenCallback {
    fun onAdClicked()

    fun onAdDismissed()

    fun onAdFailedToShow()

    fun onAdImpression(adId: String)

    fun onAdShowed()

    /**
     * Each second a video ad plays.
     */
    fun onAdReward() {}
}

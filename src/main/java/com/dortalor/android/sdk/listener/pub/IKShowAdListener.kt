package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** What the app hears from a full-screen ad (interstitial, app open, rewarded). */
interface IKShowAdListener {
    fun onAdsShowed() {}
    fun onAdsDismiss()
    fun onAdsShowFail(error: IKAdError)
    fun onAdsShowTimeout() {}
}

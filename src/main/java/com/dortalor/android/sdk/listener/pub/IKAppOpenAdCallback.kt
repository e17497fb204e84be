package com.dortalor.android.sdk.listener.pub

/** The app-open ad shown on resume, as the app sees it. */
interface IKAppOpenAdCallback {
    fun onAdLoading()
    fun onShowAdComplete()
    fun onShowAdFail()
    fun onAdDismiss()
    fun onAdsShowTimeout() {}
}

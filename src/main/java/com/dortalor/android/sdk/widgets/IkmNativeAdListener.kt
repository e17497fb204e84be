package com.dortalor.android.sdk.widgets

/** What the app hears from a native widget ad: loaded and shown, not shown. */
interface IkmNativeAdListener {
    fun onAdLoadSuccess()
    fun onAdFailedToShow() {}
    fun onAdLoadFail() {}
}

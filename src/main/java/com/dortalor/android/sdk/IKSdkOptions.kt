package com.dortalor.android.sdk

import android.content.Context
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc

/** The app's choices for how the SDK shows ads: app-open on resume, and show time-outs. */
object IKSdkOptions {
    var mEnableShowResumeAds = false
    var mEnableTimeOutShowInterstitialAd = false
    var mTimeOutShowInterstitialAd = 10_000L
    var mEnableTimeOutShowOpenAd = false
    var mTimeOutShowOpenAd = 10_000L

    /** Reads the connection again and follows it from now on. */
    fun reloadNetworkState(context: Context) = IkmSdkCoreFunc.AppF.handleNetwork(context)
}

/*
 * Waits for the open-ad data fetch under a time limit, then marks the first ad as loading and
 * starts the first app-open load.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.SplashOpenLoadCallback
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

suspend fun CoreController.loadSplashOpenAd(loadListener: IKLoadAdListener?) {
    this@loadSplashOpenAd.getDataWithTimeout(
        3000L,
        500L,
        { SdkOpenFetcher(this@loadSplashOpenAd)() }
    )
    // Set after the fetch wait returns and before the load starts.
    this@loadSplashOpenAd.mIsFirstAdLoading = true
    IKAppOpenController.loadFirstAds(
        null,
        SplashOpenLoadCallback(this@loadSplashOpenAd, loadListener)
    )
}

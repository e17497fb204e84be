/*
 * Hands MaxFullScreenAd the MaxInterstitialAd constructor, setListener, loadAd and destroy, so
 * loading through loadAd and loadCoreAd is done by the base class. This class adds only the load
 * that waits for MAX's start and the show.
 */
package com.dortalor.android.sdk.mediation.applovin

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.ads2.InterstitialShowCoroutine
import com.google.ik_sdk.ads2.delayedLoadAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AppLovin MAX interstitials: loads a unit into the list, shows the best ready one over an activity. */
class InterstitialMax : MaxFullScreenAd<MaxInterstitialAd>(::MaxInterstitialAd, MaxInterstitialAd::setListener, MaxInterstitialAd::loadAd, MaxInterstitialAd::destroy) {
    /**
     * maxRevenueListener reports an ad's adFormatName as adType.
     */
    override val adFormatName: String = "interstitial"

    /**
     * Reached from MaxFullScreenAd.loadAd only while MAX is initializing and both adData and
     * callback are non-null.
     */
    override suspend fun delayedLoad(coroutineScope: CoroutineScope, adData: IKAdapterDto, callback: IKSdkLoadAdCoreListener) =
        delayedLoadAd(this, coroutineScope, adData, callback)

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        // The show runs on Dispatchers.Main, with the activity it was given.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            InterstitialShowCoroutine(this@InterstitialMax, adsListener, screen, scriptName, activity)()
        }
    }
}

/** MAX's events for one shown interstitial. */
typealias ShowAdMaxListener = MaxShowListener

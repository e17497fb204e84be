/*
 * Passes this object, and through it the single mInterstitial, to a helper for each call. Every
 * FairBidMediationAdapter instance therefore loads and shows the same interstitial.
 */
package com.dortalor.android.sdk.mediation.custom.fairbid

import android.app.Activity
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.listener.sdk.IKSdkCustomEventAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener
import com.google.ik_sdk.ads3.InterstitialFactory
import com.google.ik_sdk.ads3.InterstitialLoader
import com.google.ik_sdk.ads3.InterstitialShower
import com.google.ik_sdk.ads3.IsAdReadyChecker

/** FairBid interstitials that AppLovin MAX mediates (FairBidMediationAdapter): one interstitial for the process. */
object IKFairBidController {
    /**
     * Made by InterstitialFactory on first use, under lazy's default synchronized mode, and kept
     * for the life of the process.
     */
    val mInterstitial: IKFairBidInterstitial by lazy(InterstitialFactory)

    suspend fun loadAd(units: List<IKCustomEventData>, listener: IKSdkCustomEventAdListener) = InterstitialLoader(this, units, listener)()

    suspend fun showAd(activity: Activity, listener: IKSdkShowAdListener) = InterstitialShower(this, activity, listener)()

    suspend fun isAdReady(): Boolean = IsAdReadyChecker(mInterstitial)()
}

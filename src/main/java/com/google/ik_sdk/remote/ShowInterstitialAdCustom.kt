/*
 * Runs an interstitial show request through ordered checks and, if all pass, hands it to the
 * interstitial controller on a main-looper handler. The first check reports to the caller's
 * listener directly; after pre_show tracking, later failures go through a wrapping listener bound
 * to the controller and screen. It refuses while an interstitial, app-open or rewarded ad is on
 * screen, and throttles repeats outside the start screen.
 */
package com.google.ik_sdk.remote

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.InterstitialShowCallback
import com.dortalor.android.sdk.core.ShowInterstitialSdkAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.format.rewarded.IKRewardedController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

internal suspend fun showInterstitialAdCustom(
    callback: IKShowAdListener?,
    joinSpace: CoreController,
    screenName: String,
    activity: Activity,
    lifecycleScope: Boolean
) {

    val isScreenShowInterstitial = IKSdkUtilsCore.canShowAdAsync()
    if (isScreenShowInterstitial.not()) {
        // This exit precedes the wrapper and tracking, so no pre_show event is sent.
        callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        joinSpace.showLogD("showInterstitialAdCustom", UserPremiumLog(screenName))
        return
    }

    IKSdkTrackingHelper.trackingSdkShowAd("inter", "pre_show", screenName)

    val callbackTmp = ShowInterstitialSdkAdListener(callback, joinSpace, screenName)


    val isOtherAdShowing = IKInterController.isAdShowing() ||
            IKAppOpenController.isAdShowing() ||
            IKRewardedController.isAdShowing()
    if (isOtherAdShowing) {
        callbackTmp.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
        return
    }

    // Outside the start screen, two interstitials may not be shown within 500 ms
    val timeCurrent = System.currentTimeMillis()
    // Example: last show at 10,000 ms and now 10,300 ms gives 300 < 500, so it fails. This
    // function only reads lastTimeShowInterAd and never updates it.
    if (screenName != "start" && timeCurrent - joinSpace.lastTimeShowInterAd < 500L) {
        callbackTmp.onAdsShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
        joinSpace.showLogD("showInterstitialAdCustom", InterBlockTimeLog(screenName, timeCurrent, joinSpace))
        return
    }


    val handler = Handler(Looper.getMainLooper())
    joinSpace.showLogD("showInterstitialAdCustom", ScreenShowStartMessage(screenName))

    IKInterController.showAds(activity, screenName, lifecycleScope, false, InterstitialShowCallback(handler, callbackTmp, joinSpace))
}

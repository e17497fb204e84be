/*
 * Shows a ready rewarded MAX ad on the activity. It wires the revenue and event callbacks first,
 * then passes the ad to removeAdAny. If no loaded ad is ready, only listener is told of the
 * failure and nothing is shown.
 */
package com.google.ik_sdk.ads2

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.applovin.RewardedMax
import com.dortalor.android.sdk.mediation.applovin.RewardedMaxAdCallback

internal class RewardedMaxShowAd(
    private val rewardedMax: RewardedMax,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val activity: Activity,
) {

    suspend fun show() {
        val ad = rewardedMax.getReadyAd(8)
        if (ad == null || ad.loadedAd == null) {
            rewardedMax.showLogD("not valid Ad")
            listener.onAdShowFailed(
                adNetworkName = rewardedMax.adNetworkName,
                screen = adUnitId,
                scriptName = "show_",
                error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
            )
            return
        }
        val maxRewardedAd = ad.loadedAd
        // The revenue listener is attached before showing, so paid events from this impression are
        // reported under adUnitId.
        maxRewardedAd?.setRevenueListener(rewardedMax.setupOnPaidEventListener(adUnitId))
        rewardedMax.showLogD("showAd start show")
        // A fresh callback is stored on the ad and copied into listener2 and rewardedMax, so all
        // three hold the same object.
        ad.listener = RewardedMaxAdCallback(
            listener = listener,
            rewardedMax = rewardedMax,
            key = adUnitId,
            adObj = ad,
        )
        ad.listener2?.callbackObj = ad.listener
        rewardedMax.mCurrentCallbackObj = ad.listener
        ad.loadedAd?.showAd(activity)
        // The ad is passed to removeAdAny only after showAd has been called on it.
        rewardedMax.removeAdAny(ad)
    }
}

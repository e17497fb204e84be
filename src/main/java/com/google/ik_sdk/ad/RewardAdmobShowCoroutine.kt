/*
 * Shows a rewarded ad from the given holder: a missing ready entry or loaded ad is logged and
 * reported to the listener as a show failure; otherwise paid-event and full-screen callbacks are
 * attached, the ad is shown on the activity, and an earned reward is reported to the listener.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.admob.RewardAdmob
import com.dortalor.android.sdk.mediation.admob.RewardAdmobFullScreenCallback

suspend fun rewardAdmobShowCoroutine(
    rewardAdmob: RewardAdmob,
    listener: IKSdkBaseListener,
    id: String,
    activity: Activity,
) {
    val iResult = rewardAdmob.getReadyAd(8)
    val ad = iResult?.loadedAd
    if (iResult == null || ad == null) {
        rewardAdmob.showLogD("not valid Ad")
        listener.onAdShowFailed(
            rewardAdmob.adNetworkName,
            id,
            "show_",
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
        )
        return
    }
    ad.onPaidEventListener = rewardAdmob.setupOnPaidEventListener(ad, id)
    rewardAdmob.showLogD("showAd start show")
    ad.fullScreenContentCallback =
        RewardAdmobFullScreenCallback(
            rewardAdmob,
            listener,
            id,
            iResult,
        )
    // The reward's amount and type are not forwarded; the listener gets the network name, id and
    // the entry's uuid.
    ad.show(activity) { rewardItem ->
        listener.onAdsRewarded(
            rewardAdmob.adNetworkName,
            id,
            "show_",
            iResult.uuid,
        )
    }
}

/*
 * Shows a ready rewarded ad on an activity. The method takes an ad from RewardGam, attaches a
 * paid-event listener and a RewardShowCallback for full-screen events, then calls show. The reward
 * callback forwards to listener.onAdsRewarded with the ad's uuid. When no ready ad exists, only
 * onAdShowFailed is sent.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.gam.RewardGam
import com.dortalor.android.sdk.mediation.gam.RewardShowCallback

internal class RewardedShowAction(
    private val gam: RewardGam,
    private val listener: IKSdkBaseListener,
    private val placement: String,
    private val activity: Activity
) {
    suspend fun execute() {
        val preReadyAd = gam.getReadyAd(8)
        if (preReadyAd == null || (preReadyAd.loadedAd as RewardedAd?) == null) {
            gam.showLogD("not valid Ad")
            val error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            listener.onAdShowFailed(
                gam.adNetworkName,
                placement,
                "show_",
                error
            )
            return
        }
        (preReadyAd.loadedAd as RewardedAd?)?.onPaidEventListener = gam.setupOnPaidEventListener(
            preReadyAd.loadedAd as RewardedAd?,
            placement
        )
        gam.showLogD("showAd start show")
        (preReadyAd.loadedAd as RewardedAd?)?.fullScreenContentCallback = RewardShowCallback(
            gam,
            listener,
            placement,
            preReadyAd
        )
        (preReadyAd.loadedAd as RewardedAd?)?.show(activity) { rewardItem ->
            notifyRewarded(listener, gam, placement, preReadyAd, rewardItem)
        }
    }

    private companion object {
        private fun notifyRewarded(
            listener: IKSdkBaseListener,
            gam: RewardGam,
            placement: String,
            ad: IKSdkBaseLoadedAd,
            item: RewardItem
        ) {
            listener.onAdsRewarded(
                gam.adNetworkName,
                placement,
                "show_",
                ad.uuid
            )
        }
    }
}

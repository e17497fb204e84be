/*
 * Stand-in for the Google Mobile Ads SDK's rewarded ad (see GoogleMobileAds.kt): a request for an
 * ad unit loads a plain full-screen ad carrying one reward (1 "reward"); show() reports shown,
 * impression, the earned reward, then dismissed (the ad is watched to the end at once here).
 */
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo

class RewardItem(val amount: Int, val type: String)

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", adUnitId)
    val rewardItem = RewardItem(1, "reward")
    private var shown = false

    fun show(activity: Activity, userEarnedRewardListener: OnUserEarnedRewardListener) {
        AdsStandIn.showFullScreen(activity, { shown }, { shown = true }, fullScreenContentCallback, { onPaidEventListener }) {
            userEarnedRewardListener.onUserEarnedReward(rewardItem)
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: RewardedAdLoadCallback) {
            AdsStandIn.post {
                if (adUnitId.isBlank()) loadCallback.onAdFailedToLoad(AdsStandIn.noFill(adUnitId))
                else loadCallback.onAdLoaded(RewardedAd(adUnitId))
            }
        }
    }
}

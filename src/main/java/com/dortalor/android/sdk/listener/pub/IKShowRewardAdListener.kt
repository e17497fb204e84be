package com.dortalor.android.sdk.listener.pub

/** A rewarded ad as the app hears it: the full-screen events, and the reward once it is earned. */
interface IKShowRewardAdListener : IKShowAdListener {
    fun onAdsRewarded()
}

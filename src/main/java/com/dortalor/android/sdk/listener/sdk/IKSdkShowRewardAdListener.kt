package com.dortalor.android.sdk.listener.sdk

/** A rewarded show as the SDK core follows it: the ad chosen, then its events and reward. */
interface IKSdkShowRewardAdListener : IKSdkShowAdListener {
    fun onAdShowed()
    fun onAdDismiss()
    fun onAdsRewarded()
}

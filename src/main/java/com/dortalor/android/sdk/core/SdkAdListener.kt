/*
 * Wraps the app's optional IKShowRewardAdListener. Each rewarded event first records a tracking
 * event with format "reward" under the screen id and then reaches the listener, if there is one.
 * Only the reward event also logs through the controller.
 */
package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.google.ik_sdk.remote.AdsRewardedLog

/** A rewarded show's events for the app's listener, each tracked under the placement. */
class SdkAdListener(
    private val listener: IKShowRewardAdListener?,
    private val controller: CoreController,
    private val screenId: String,
) : IKShowRewardAdListener {
    override fun onAdsShowed() {
        IKSdkTrackingHelper.trackingSdkShowAd("reward", "showed", screenId)
        listener?.onAdsShowed()
    }

    override fun onAdsRewarded() {
        controller.showLogD("showRewardedAd", AdsRewardedLog(screenId))
        IKSdkTrackingHelper.trackingSdkShowAd("reward", "rewarded", screenId)
        listener?.onAdsRewarded()
    }

    override fun onAdsDismiss() {
        IKSdkTrackingHelper.trackingSdkShowAd("reward", "dismissed", screenId)
        listener?.onAdsDismiss()
    }

    override fun onAdsShowFail(error: IKAdError) {
        // The tracking event carries the error code as text, so code 2 is sent as "2". The same
        // error object then goes to the listener.
        IKSdkTrackingHelper.trackingSdkShowAd("reward", "show_failed", screenId, "error_code" to error.code.toString())
        listener?.onAdsShowFail(error)
    }
}

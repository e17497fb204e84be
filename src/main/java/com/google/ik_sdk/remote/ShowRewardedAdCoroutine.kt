/*
 * Runs the checks before showing a rewarded ad for one screen, then hands off to
 * IKRewardedController. It stops early for premium users, tracks a pre_show event, and rejects the
 * request while another ad is showing. It then looks up the screen's reward config in the
 * controller's repository. An enabled config leads to a show callback posting through a
 * main-looper Handler; a missing or disabled config reports an error.
 */
package com.google.ik_sdk.remote

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.RewardedShowCallback3
import com.dortalor.android.sdk.core.RewardedShowCallback5
import com.dortalor.android.sdk.core.SdkAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.android.sdk.format.rewarded.IKRewardedController
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

class ShowRewardedAdCoroutine(
    private val listener: IKShowRewardAdListener?,
    private val controller: CoreController,
    private val screenId: String,

    private val loadingListener: IKLoadingsAdListener?,
    private val activity: Activity
) {

    suspend fun run() {
        // The premium failure goes to the raw listener before any tracking, so it bypasses
        // whatever SdkAdListener adds on top.
        if (!IKSdkUtilsCore.canShowAdAsync()) {
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            controller.showLogD("showRewardedAd", PremiumErrorScreenLog(screenId))
            return
        }
        IKSdkTrackingHelper.trackingSdkShowAd("reward", "pre_show", screenId)
        val sdkAdListener = SdkAdListener(listener, controller, screenId)
        // From here on every failure is reported through sdkAdListener rather than the listener
        // directly.
        if (controller.isAnOtherAdsShowing()) {
            sdkAdListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        val adDto: IKSdkProdRewardDetailDto? = controller.mRepository?.getConfigReward(screenId)
        if (adDto != null && adDto.enable == true) {
            val handler = Handler(Looper.getMainLooper())
            // The loading-aware callback is used only with a listener whose timeLoading is at
            // least 1000 ms; for example, 800 falls through to RewardedShowCallback5.
            if (loadingListener != null && loadingListener.timeLoading >= 1000L) {
                controller.showLogD("showRewardedAd", ShowLoadingStartLog(screenId))
                IKRewardedController.showAds(activity, screenId, RewardedShowCallback3(handler, sdkAdListener, loadingListener, controller, screenId))
            } else {
                controller.showLogD("showRewardedAd", NoneLoadingLog(screenId))
                IKRewardedController.showAds(activity, screenId, RewardedShowCallback5(handler, sdkAdListener))
            }
        } else {
            // A null config (no repository, or no entry for the screen) maps to NO_SCREEN_ID_AD,
            // while a config whose enable is false or null maps to DISABLE_SHOW.
            var error = IKSdkErrorCode.NO_SCREEN_ID_AD
            if (adDto != null) error = IKSdkErrorCode.DISABLE_SHOW
            sdkAdListener.onAdsShowFail(IKAdError(error))
        }
    }
}

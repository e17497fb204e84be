/*
 * Runs gate checks before handing an interstitial ad for a screen to IKInterController. A
 * premium-user rejection goes straight to the listener. Every later failure goes through the
 * InterAdSdkListener wrapper, so it is reported the same way as show results. The checks run in
 * this order: another ad showing, screen config present and enabled, minimum gap since the last
 * interstitial, then the frequency cap.
 */
package com.google.ik_sdk.remote

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.InterAdSdkListener
import com.dortalor.android.sdk.core.InterAdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.data.db.IkmSdkCacheFunc

class ShowInterstitialAd(
    private val listener: IKSdkShowFirstAdListener?,
    private val controller: CoreController,
    private val screenId: String,
    private val activity: Activity,
    private val fromCache: Boolean
) {
    suspend operator fun invoke() {
        if (!IKSdkUtilsCore.canShowAdAsync()) {
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            controller.showLogD("showInterstitialAd_2", UserPremiumErrorLog(screenId))
            return
        }
        IKSdkTrackingHelper.trackingSdkShowAd("inter", "pre_show", screenId)
        val mAdCallback = InterAdSdkListener(listener, controller, screenId)
        if (controller.isAnOtherAdsShowing()) {
            mAdCallback.onAdShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }
        val configAds = controller.mRepository?.getConfigInter(screenId)
        if (configAds != null && configAds.enable == true) {
            val currentTime = System.currentTimeMillis()
            // The "start" screen skips the minimum-gap check.
            if (screenId != "start") {
                // The gap defaults to 500 ms when timeShow is null. For example, last show at
                // 10000 and now 10300 gives 300 < 500, so the show fails with SHOW_ADS_FAST.
                if (currentTime - controller.lastTimeShowInterAd < (configAds.timeShow ?: 500L)) {
                    controller.showLogD("showInterstitialAd_2", InterAdBlockTimeLog(screenId, currentTime, controller))
                    mAdCallback.onAdShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
                    return
                }
            }
            if (!IkmSdkCacheFunc.AD.checkInterAdFrequency(configAds)) {
                mAdCallback.onAdShowFail(IKAdError(IKSdkErrorCode.ITEM_AD_BLOCK_SHOW))
                return
            }
            // The show callback gets a main-looper Handler together with the wrapper.
            val mainHandler = Handler(Looper.getMainLooper())
            controller.showLogD("showInterstitialAd_2", StartShowLog(screenId))
            IKInterController.showAds(activity, screenId, fromCache, true, InterAdShowCallback(mainHandler, mAdCallback))
        } else {
            // A missing config and a config whose enable is false or null are reported with
            // different codes.
            val errorCode = if (configAds == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
            mAdCallback.onAdShowFail(IKAdError(errorCode))
        }
    }
}

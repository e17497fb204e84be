/*
 * Decides whether an app open ad may be shown for one screen, and either starts it or reports a
 * typed failure. show() runs its checks in order: the premium check, then whether another ad is
 * already showing, then the screen's stored open config. The first check that fails ends the call.
 * A premium failure goes straight to the listener, while later failures pass through the
 * AppOpenSdkAdListener wrapper built after the pre_show tracking event.
 */
package com.google.ik_sdk.remote

import android.app.Activity
import com.dortalor.android.sdk.core.AppOpenSdkAdListener
import com.dortalor.android.sdk.core.AppOpenShowCallback
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

class AppOpenAdShower(
    private val listener: IKSdkShowFirstAdListener?,
    private val controller: CoreController,
    private val screenId: String,
    private val activity: Activity,
) {

    suspend fun show() {
        if (!IKSdkUtilsCore.canShowAdAsync()) {
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            controller.showLogD("showAppOpenAd_2", PremiumErrorLog(screenId))
        } else {
            IKSdkTrackingHelper.trackingSdkShowAd("open", "pre_show", screenId)
            val appOpenListener = AppOpenSdkAdListener(listener, controller, screenId)

            // This check comes after the pre_show tracking event, so a show blocked by another ad
            // has still been tracked.
            if (controller.isAnOtherAdsShowing()) {
                appOpenListener.onAdShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            } else {
                val configOpen = controller.mRepository?.getConfigOpen(screenId)
                if (configOpen != null && configOpen.enable == true) {
                    controller.showLogD("showAppOpenAd_2", ShowStartLogLambda(screenId))
                    IKAppOpenController.showAds(activity, screenId, AppOpenShowCallback(appOpenListener))
                } else {
                    // A missing config maps to NO_SCREEN_ID_AD, and a config whose enable is false
                    // or null maps to DISABLE_SHOW.
                    val errorCode = if (configOpen == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
                    appOpenListener.onAdShowFail(IKAdError(errorCode))
                }
            }
        }
    }
}

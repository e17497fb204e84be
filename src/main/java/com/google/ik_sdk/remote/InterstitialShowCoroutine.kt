/*
 * Runs the checks that must pass before an interstitial ad is shown for a screen, then hands the
 * show to the interstitial controller. The gates run in order: premium user, another ad already
 * showing, missing or disabled screen config, minimum gap since the last interstitial, and
 * frequency cap. The first gate that fails reports an error and returns. After the premium check,
 * every failure goes through one shared SDK listener built around the caller's listener. The last
 * step chooses the show callback by whether a loading listener with a long enough loading time is
 * present.
 */
package com.google.ik_sdk.remote

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.ShowInterstitialAdCore5
import com.dortalor.android.sdk.core.ShowInterstitialAdCore7
import com.dortalor.android.sdk.core.ShowInterstitialSdkAdListener
import com.dortalor.android.sdk.data.db.IkmSdkCacheFunc
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

internal class InterstitialShowCoroutine(
    private val showListener: IKShowAdListener?,
    private val controller: CoreController,
    private val screenId: String,
    private val newLoading: IKLoadingsAdListener?,
    private val mActivity: Activity,
    private val canReload: Boolean
) {
    suspend operator fun invoke(){
        if (!IKSdkUtilsCore.canShowAdAsync()) {
            // Nếu user premium, không hiển thị quảng cáo
            showListener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            controller.showLogD(TAG, PremiumUserErrorMessage(screenId))
            return
        }

        // for tracking
        IKSdkTrackingHelper.trackingSdkShowAd("inter","pre_show",screenId)

        val sdkAdListener =
            ShowInterstitialSdkAdListener(showListener, controller, screenId)

        if (controller.isAnOtherAdsShowing()) {
            // Nếu có quảng cáo khác đang hiển thị, không hiển thị quảng cáo
            sdkAdListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }


        val mInter = controller.mRepository?.getConfigInter(screenId)
        if (mInter == null || mInter.enable != true){
            // A missing config gives NO_SCREEN_ID_AD. A config whose enable is false or null gives
            // DISABLE_SHOW.
            val errorCode = if (mInter == null){
                IKSdkErrorCode.NO_SCREEN_ID_AD
            }else{
                IKSdkErrorCode.DISABLE_SHOW
            }

            sdkAdListener.onAdsShowFail(IKAdError(errorCode))
            return
        }

        val nowTime = System.currentTimeMillis()
        // The start screen skips the minimum interval. On other screens a null timeShow means a
        // 500 ms gap: a show 300 ms after the last one fails with SHOW_ADS_FAST, while one 600 ms
        // after passes.
        if (screenId != "start") {
            if (nowTime - controller.lastTimeShowInterAd < (mInter.timeShow
                    ?: 500L))
            {
                // Nếu quảng cáo hiển thị quá nhanh, không hiển thị quảng cáo
                sdkAdListener.onAdsShowFail(
                    IKAdError(
                        IKSdkErrorCode.SHOW_ADS_FAST
                    )
                )
                controller.showLogD(
                    TAG,
                    InterBlockTimeLogLambda(
                        screenId,
                        nowTime,
                        controller
                    )
                )
                return
            }
        }

        if (!IkmSdkCacheFunc.AD.checkInterAdFrequency(mInter)) {
            sdkAdListener.onAdsShowFail(
                IKAdError(
                    IKSdkErrorCode.ITEM_AD_BLOCK_SHOW
                )
            )
            return
        }

        // This main-looper handler is passed to whichever show callback is chosen below.
        val handler = Handler(Looper.getMainLooper())
        // A loading listener with at least 1000 ms of loading time selects the loading path. A
        // null listener or a shorter time falls back to the plain path.
        if (newLoading != null && newLoading.timeLoading >= 1000L) {
            controller.showLogD(
                TAG,
                ShowLoadingStartLog2
            )

            // The timeout callback exists only when the SDK option enables it; otherwise the
            // loading callback receives null.
            val timeoutCallback = if (IKSdkOptions.mEnableTimeOutShowInterstitialAd) {
                AdShowTimeoutCallback(sdkAdListener)
            } else {
                null
            }

            IKInterController.showAds(
                mActivity, screenId, canReload, true, ShowInterstitialAdCore5(
                    handler, controller, newLoading, sdkAdListener, timeoutCallback
                )
            )

        } else {
            controller.showLogD(
                TAG,
                NoneLoadingStartLogLambda
            )
            IKInterController.showAds(  mActivity, screenId, canReload, true, ShowInterstitialAdCore7(handler, sdkAdListener, controller))
        }
    }

    companion object{
        private const val TAG = "showInterstitialAd"
    }
}

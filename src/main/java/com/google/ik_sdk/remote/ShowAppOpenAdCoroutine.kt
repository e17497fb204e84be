/*
 * Shows an app-open ad for a screen after a chain of checks, and each refusal is reported through
 * the listener as an error code. A premium user is rejected first, straight on the caller's
 * listener, before any tracking is sent. After the pre-show tracking, every outcome goes through a
 * wrapping SDK listener: another ad already showing, a missing screen config, a disabled config,
 * or the actual show.
 */
package com.google.ik_sdk.remote

import android.app.Activity

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

internal suspend fun showAppOpenAdCoroutine(
    adListener: IKShowAdListener?,
    coreController: CoreController,
    scopeId: String,
    activity: Activity
) {
    if (!IKSdkUtilsCore.canShowAdAsync()) {
        // This failure bypasses the wrapper, so no pre-show event is tracked for premium users.
        adListener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        coreController.showLogD("showAppOpenAd", PremiumErrorLog2(scopeId))
        return
    }

    IKSdkTrackingHelper.trackingSdkShowAd(
        "open",
        "pre_show",
        scopeId
    )

    val sdkAdListener = AppOpenSdkAdListener(
        adListener,
        coreController,
        scopeId
    )

    // Only one full-screen ad may be on screen at a time.
    if (coreController.isAnOtherAdsShowing()) {
        sdkAdListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
    } else {
        // A null repository also gives a null item and is reported as a missing screen ID.
        val adItem = coreController.mRepository?.getConfigOpen(scopeId)
        if (adItem?.enable == true) {
            coreController.showLogD("showAppOpenAd", FullScreenAdItem(scopeId))

            IKAppOpenController.showAds(
                baseActivity = activity,
                screenId = scopeId,
                adsListener = AppOpenShowListener(
                    adListener = sdkAdListener
                )
            )
        } else {
            // A config that is absent maps to NO_SCREEN_ID_AD, while one that is present with
            // enable false or null maps to DISABLE_SHOW.
            val errorCode = if (adItem == null) {
                IKSdkErrorCode.NO_SCREEN_ID_AD
            } else {
                IKSdkErrorCode.DISABLE_SHOW
            }

            sdkAdListener.onAdsShowFail(IKAdError(errorCode))
        }
    }
}

/*
 * Shows the first ad at the "start" placement, preferring an interstitial and otherwise using the
 * app-open configuration. Every failure is reported through the listener's onAdsShowFail with an
 * error code, and each outcome is logged under "runningShowFirstAd".
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener

internal class ShowFirstAdRunner(val skipInterAd: Boolean, val activity: Activity, val listener: IKSdkShowFirstAdListener) {

    suspend fun showFirstAd() {
        // The interstitial path needs all three conditions: for example, firstAdsType "open" goes
        // to the app-open branch even when an interstitial is ready, and so does skipInterAd set
        // to true.
        if (IKSdkController.firstAdsType != "open" && !skipInterAd && IKInterController.isAdReady()) {
            IKSdkController.showInterstitialAdCore(activity, "start", true, listener)
            IKSdkController.showLogSdk("runningShowFirstAd", ShowInterstitialCoreLog)
        } else {
            // A null repository also yields null here, so both cases report NO_DATA_TO_LOAD_AD and
            // return without showing anything.
            val dto: IKSdkProdOpenDetailDto? = IKSdkController.mRepository?.getConfigOpen("start")
            if (dto == null) {
                listener.onAdsShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                IKSdkController.showLogSdk("runningShowFirstAd", NoDataToLoadAdLog)
                return
            }
            // Both false and a null enable count as disabled and report DISABLE_SHOW.
            if (dto.enable == true) {
                IKSdkController.showAppOpenAdCore(activity, "start", listener)
                IKSdkController.showLogSdk("runningShowFirstAd", ShowAppOpenCoreLog)
            } else {
                listener.onAdsShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                IKSdkController.showLogSdk("runningShowFirstAd", DisableShowErrorLog)
            }
        }
    }
}

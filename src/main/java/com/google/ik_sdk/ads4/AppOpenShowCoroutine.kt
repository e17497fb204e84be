/*
 * Shows a ready app open ad from an AppOpenGam in the given activity. run fetches the ready ad. If
 * there is none, or its loaded object is not an AppOpenAd, it reports a show failure to the
 * listener and stops. Otherwise it attaches the paid-event listener and the full-screen callback
 * to the ad before displaying it.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.gam.AppOpenGam
import com.dortalor.android.sdk.mediation.gam.AppOpenGamShowAdCallback

class AppOpenShowCoroutine(
    val gam: AppOpenGam,
    val listener: IKSdkBaseListener,
    val adId: String,
    val activity: Activity,
) {
    suspend fun run() {
        val ad = gam.getReadyAd(4)
        val appOpenAd = ad?.loadedAd as? AppOpenAd?
        if (ad == null || appOpenAd == null) {
            listener.onAdShowFailed(
                gam.getAdNetworkName(),
                adId,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
            )
            gam.showLogD("not valid Ad")
            return
        }
        appOpenAd.setOnPaidEventListener(
            gam.setupOnPaidEventListener(
                appOpenAd,
                adId,
            ),
        )
        gam.showLogD("showAd start show")
        appOpenAd.fullScreenContentCallback =
            AppOpenGamShowAdCallback(
                gam,
                listener,
                adId,
                ad,
            )
        appOpenAd.show(activity)
    }
}

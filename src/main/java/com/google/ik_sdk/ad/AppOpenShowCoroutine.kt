/*
 * Shows an app open ad from the given holder: a missing ready entry is reported to the listener as
 * a show failure; otherwise paid-event and full-screen callbacks are attached before showing on
 * the activity.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.admob.AppOpenAdmob
import com.dortalor.android.sdk.mediation.admob.AppOpenFullScreenCallback

suspend fun appOpenShowCoroutine(
    appOpenAdmob: AppOpenAdmob,
    listener: IKSdkBaseListener,
    id: String,
    activity: Activity,
) {
    val readyAd = appOpenAdmob.getReadyAd(4)
    val appOpenAd = readyAd?.loadedAd
    // An absent entry and one without a loaded ad fail alike.
    if (readyAd == null || appOpenAd == null) {
        listener.onAdShowFailed(
            appOpenAdmob.adNetworkName,
            id,
            "show_",
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
        )
        appOpenAdmob.showLogD("not valid Ad")
        return
    }
    appOpenAd.onPaidEventListener = appOpenAdmob.setupOnPaidEventListener(appOpenAd, id)
    appOpenAdmob.showLogD("showAd start show")
    // Set before show so events raised while showing reach this callback.
    appOpenAd.fullScreenContentCallback =
        AppOpenFullScreenCallback(
            appOpenAdmob,
            listener,
            id,
            readyAd,
        )
    appOpenAd.show(activity)
}

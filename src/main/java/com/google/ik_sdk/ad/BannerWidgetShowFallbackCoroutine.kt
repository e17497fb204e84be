/*
 * Follows the same flow as the banner widget show: fetch a ready entry, report a missing or
 * unloaded one to the widget callback, else delegate showing to the holder.
 */
package com.google.ik_sdk.ad

import com.google.android.gms.ads.AdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.admob.BannerAdmob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun bannerWidgetShowFallbackCoroutine(
    bannerAdmob: BannerAdmob,
    listener: IKSdkBaseListener,
    id: String,
    nameNetwork: String,
    ikAdOptionView: IKWidgetAdViewCore,
    callback: IKSdkShowWidgetAdListener,
) {
    val ad = bannerAdmob.getReadyAd(8)
    if (ad == null || ad.loadedAd == null) {
        callback.onAdShowFail(
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
        )
        return
    }
    bannerAdmob.showLogD("showAd cache1")
    // The base listener is handed on only here; the failure branch above reports solely to the
    // callback.
    bannerAdmob.showAdWithAdObject(
        ad,
        listener,
        id,
        nameNetwork,
        ikAdOptionView,
        callback,
    )
}

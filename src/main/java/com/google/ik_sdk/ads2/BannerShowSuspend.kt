/*
 * Picks between showing a cached banner and reporting failure: if BannerAdMax has a ready entry
 * with a loaded ad, it is shown in the container, else onRes gets a NOT_VALID_ADS_TO_SHOW error.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.applovin.BannerAdMax
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Show Banner ad
 */
internal suspend fun showBannerSuspend(
    ad: BannerAdMax,
    delegate: IKSdkBaseListener,
    id: String,
    reqLayout: String,
    container: IKWidgetAdViewCore,
    onRes: IKSdkShowWidgetAdListener
) {
    val readyAd = ad.getReadyAd(8)
    // A null entry and an entry without loadedAd both fall through to the failure call.
    if (readyAd?.loadedAd != null) {
        ad.showLogD("showAd cache1")
        ad.showAdWithAdObject(readyAd, delegate, id, reqLayout, container, onRes)
        return
    }
    onRes.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
}

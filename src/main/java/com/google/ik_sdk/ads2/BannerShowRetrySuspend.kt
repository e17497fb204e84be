/*
 * Shows a cached banner in the given widget container or reports failure, with the outcome
 * delivered only through onRes. Lookup and display both stay inside BannerAdMax; this function
 * just picks one path.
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
internal suspend fun retryShowBannerSuspend(
    ad: BannerAdMax,
    delegate: IKSdkBaseListener,
    id: String,
    reqLayout: String,
    container: IKWidgetAdViewCore,
    onRes: IKSdkShowWidgetAdListener
) {
    val readyAd = ad.getReadyAd(8)
    if (readyAd?.loadedAd != null) {
        ad.showLogD("showAd cache1")
        ad.showAdWithAdObject(readyAd, delegate, id, reqLayout, container, onRes)
        // Returning here keeps onRes from also getting a failure after the show has been handed
        // off.
        return
    }
    onRes.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
}

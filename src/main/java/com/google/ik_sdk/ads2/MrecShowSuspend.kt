/*
 * Shows a cached MREC in the widget container when MRECAdMax has one ready, otherwise tells onRes
 * the show failed; callers learn the outcome only through that listener, not a return value.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.applovin.MRECAdMax
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Show MREC ad
 */
internal suspend fun showMrecSuspend(
    ad: MRECAdMax,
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
        return
    }
    // Reached for a null ready entry or one whose loadedAd is null.
    onRes.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
}

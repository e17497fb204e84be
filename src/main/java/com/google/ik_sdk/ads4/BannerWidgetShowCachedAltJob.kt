/*
 * Shows a banner that the given BannerGam already holds in a widget view, or tells showListener
 * that the show failed. run is a suspend function, so callers need a coroutine.
 */
package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.gam.BannerGam
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class BannerWidgetShowCachedAltJob(
    private val gam: BannerGam,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val adKey: String,
    private val widgetView: IKWidgetAdViewCore,
    private val showListener: IKSdkShowWidgetAdListener
) {
    suspend fun run() {
        val readyAd = gam.getReadyAd(8)
        // A null entry and an entry with a null loadedAd are handled the same way: both end in
        // NOT_VALID_ADS_TO_SHOW.
        if (readyAd?.loadedAd != null) {
            gam.showLogD("showAd cache1")
            gam.showAdWithAdObject(readyAd, listener, adUnitId, adKey, widgetView, showListener)
        } else {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}

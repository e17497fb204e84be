/*
 * Shows a cached MREC ad inside a widget view. It asks mrecAd for a ready ad and, if one has a
 * loaded ad, passes it with both listeners to showAdWithAdObject; otherwise it reports failure to
 * the widget listener.
 */
package com.google.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.applovin.MRECAdMax
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class WidgetShowCoroutine(
    private val mrecAd: MRECAdMax,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val placement: String,
    private val widgetView: IKWidgetAdViewCore,
    private val widgetListener: IKSdkShowWidgetAdListener
) {

    suspend fun show() {
        val ad = mrecAd.getReadyAd(8)
        // Needs both a non-null ad and a non-null loadedAd; either missing falls through to the
        // failure below.
        if (ad != null && ad.loadedAd != null) {
            mrecAd.showLogD("showAd cache1")
            mrecAd.showAdWithAdObject(ad,listener, adUnitId, placement, widgetView, widgetListener)
            return
        }

        // The failure goes only to widgetListener, not to listener, with NOT_VALID_ADS_TO_SHOW.
        widgetListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}

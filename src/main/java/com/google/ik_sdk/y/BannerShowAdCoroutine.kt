/*
 * Shows a cached banner ad inside a widget view if one is ready, and otherwise reports a show
 * failure. invoke asks the banner ad for a ready entry. It then either passes that entry, both
 * listeners, placement, tag and widget to showAdWithAdObject, or sends NOT_VALID_ADS_TO_SHOW to
 * the show listener.
 */
package com.google.ik_sdk.y

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.ikad.BannerIkAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class BannerShowAdCoroutine(
    private val bannerAd: BannerIkAd,
    private val listener: IKSdkBaseListener,
    private val placement: String,
    private val adTag: String,
    private val widgetView: IKWidgetAdViewCore,
    private val showListener: IKSdkShowWidgetAdListener
) {
    suspend operator fun invoke() {
        // A null result from getReadyAd takes the same failure path as an entry with no loaded ad.
        val ad = bannerAd.getReadyAd(8)
        // A null loadedAd fails through showListener.
        if (ad?.loadedAd != null) {
            bannerAd.showLogD("showAd cache1")
            // The base listener is used only on this path; invoke itself never calls it.
            bannerAd.showAdWithAdObject(ad, listener, placement, adTag, widgetView, showListener)
        } else {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}

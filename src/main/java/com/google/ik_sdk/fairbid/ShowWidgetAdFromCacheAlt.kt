/*
 * Shows a cached FairBid banner in a widget view. getReadyAd supplies the ad, and
 * showAdWithAdObject receives it along with both listeners. If the ad or its loaded object is
 * absent, only the widget listener gets onAdShowFail with NOT_VALID_ADS_TO_SHOW.
 */
package com.google.ik_sdk.fairbid

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.fairbid.BannerFairBid
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun ShowWidgetAdFromCacheAlt(
    fairBid: BannerFairBid,
    ikSdkBaseListener: IKSdkBaseListener,
    placement: String,
    subPlacement: String,
    view: IKWidgetAdViewCore,
    ikSdkShowWidgetAdListener: IKSdkShowWidgetAdListener
) {
    val ad = fairBid.getReadyAd(8)
    val mutex = ad?.loadedAd
    // Null covers both a missing ad and an ad with no loaded object.
    if (mutex != null) {
        fairBid.showLogD("showAd cache1")
        fairBid.showAdWithAdObject(ad, ikSdkBaseListener, placement, subPlacement, view, ikSdkShowWidgetAdListener)
    } else {
        ikSdkShowWidgetAdListener.onAdShowFail(
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }
}

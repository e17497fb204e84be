/*
 * Shows a ready FairBid MREC ad in a widget when run. The ad is used only when its loaded object
 * is a BannerView. It is then passed to showAdWithAdObject together with both listeners, the ids
 * and the widget.
 */
package com.google.ik_sdk.fairbid

import com.fyber.fairbid.ads.banner.BannerView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.fairbid.MRECFairBid
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class MrecShowCoroutine(
    val bid: MRECFairBid,
    val listener: IKSdkBaseListener,
    val adId: String,
    val adTag: String,
    val widget: IKWidgetAdViewCore,
    val showListener: IKSdkShowWidgetAdListener,
) {
    suspend fun run() {
        val ad = bid.getReadyAd(8)
            ?.takeIf { it.loadedAd is BannerView }
        if (ad != null) {
            bid.showLogD("showAd cache1")
            bid.showAdWithAdObject(ad, listener, adId, adTag, widget, showListener)
        } else {
            // Both a missing ready ad and a loaded object of another type end here. The failure
            // reaches showListener only, not listener.
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}

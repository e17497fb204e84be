/*
 * Shows a banner from bannerAd's cache in a widget view, or reports the stored show failure when
 * no loaded ad is ready.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class ShowCachedAdCoroutine<T>(
    private val bannerAd: IKSdkBaseBannerAd<T>,
    private val baseListener: IKSdkBaseListener,
    private val adNetwork: String,
    private val adUnitId: String,
    private val widgetView: IKWidgetAdViewCore,
    private val showListener: IKSdkShowWidgetAdListener,
    private val placementId: String,
    private val adError: IKAdError
) {
    suspend fun showCachedAd() {
        val ad = bannerAd.getReadyAd(8)
        // Only a ready ad whose loadedAd is non-null is shown, using the stored network, unit id,
        // view and listeners.
        if (ad?.loadedAd != null) {
            bannerAd.showLogD("showAd cache1")
            bannerAd.showAdWithAdObject(
                ad, baseListener, adNetwork,
                adUnitId, widgetView, showListener
            )
        } else {
            // With no usable ad, baseListener gets the placement, unit and network with adError,
            // and then showListener gets the same adError.
            baseListener.onAdShowFailed(
                placementId,
                adUnitId,
                adNetwork,
                adError
            )
            showListener.onAdShowFail(adError)
            bannerAd.showLogD("showAd not valid Ad1")
        }
    }
}

/*
 * Shows an already loaded native ad from one full-screen instance if one is ready, passing the
 * caller's listeners and views straight to showAdWithAdObject. When none is ready it reports
 * NOT_VALID_ADS_TO_SHOW instead.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeFullScreenAdGoogle
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

import kotlinx.coroutines.CoroutineScope

internal class ShowCachedNativeAdCoroutine(
    private val ads: IKSdkBaseNativeFullScreenAdGoogle,
    private val listener: IKSdkBaseListener,
    private val placementId: String,
    private val adId: String,
    private val adLayout: IkmWidgetAdLayout,
    private val widgetAdView: IKWidgetAdViewCore,
    private val showListener: IKSdkShowWidgetAdListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val readyAd = ads.getReadyAd(8)
        // An entry whose loadedAd is null counts the same as no entry.
        if (readyAd?.loadedAd != null) {
            ads.showLogD("showAd cache1")
            ads.showAdWithAdObject(readyAd, listener, placementId, adId, adLayout, widgetAdView, showListener)
            return
        }
        // Only showListener hears this failure; listener gets no onAdShowFailed call here, unlike
        // in ShowNativeAdCoroutine.
        showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}

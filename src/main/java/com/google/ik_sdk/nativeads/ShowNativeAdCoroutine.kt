/*
 * Shows the native ad already attached to a display view rather than fetching one. The view's
 * adObject is read, and a loaded ad is passed with the caller's listeners and views to
 * showAdWithAdObject; otherwise both listeners are told the show failed and nothing is displayed.
 */
package com.google.ik_sdk.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeFullScreenAdGoogle
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

import kotlinx.coroutines.CoroutineScope

internal class ShowNativeAdCoroutine(
    private val fullScreenAds: IKSdkBaseNativeFullScreenAdGoogle,
    private val displayView: IkmDisplayWidgetAdView,
    private val listener: IKSdkBaseListener,
    private val placementId: String,
    private val adId: String,
    private val showListener: IKSdkShowWidgetAdListener,
    private val adLayout: IkmWidgetAdLayout,
    private val widgetAdView: IKWidgetAdViewCore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fullScreenAds.showLogD("showAd pre show")
        // as? checks only the IKSdkBaseLoadedAd type, not the erased NativeAd argument, so a null
        // or other-typed adObject gives null and takes the failure branch.
        @Suppress("UNCHECKED_CAST")
        val readyAd = displayView.adObject as? IKSdkBaseLoadedAd<NativeAd>
        val loadedAd = readyAd?.loadedAd
        if (loadedAd == null) {
            fullScreenAds.showLogD("showAd pre not valid Ad,loadS 1")
            val code = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            // listener hears first, with the instance's network name, placement and ad id, then
            // showListener; each gets its own IKAdError with the same code.
            listener.onAdShowFailed(fullScreenAds.adNetworkName, placementId, adId, IKAdError(code))
            showListener.onAdShowFail(IKAdError(code))
            return
        }
        fullScreenAds.showAdWithAdObject(readyAd, listener, adId, placementId, adLayout, widgetAdView, showListener)
    }
}

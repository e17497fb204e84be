/*
 * Shows a cached native ad: it asks the NativeGam for a ready ad and passes it, with the
 * listeners, layout and view core given at construction, to that same object's showAdWithAdObject.
 * The method is a suspend function because getReadyAd is one, so it must be called from a
 * coroutine.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.gam.NativeGam
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class NativeCachedShowAction(
    private val gam: NativeGam,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val placement: String,
    private val layout: IkmWidgetAdLayout,
    private val core: IKWidgetAdViewCore,
    private val showListener: IKSdkShowWidgetAdListener
) {
    suspend fun execute() {
        val preloadAd = gam.getReadyAd(8)
        // If there is no ready ad, or it holds no loaded ad, only showListener hears of the
        // failure and nothing is shown.
        if (preloadAd == null || preloadAd.loadedAd == null) {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        gam.showLogD("showAd cache1")
        gam.showAdWithAdObject(
            preloadAd,
            listener,
            adUnitId,
            placement,
            layout,
            core,
            showListener
        )
    }
}

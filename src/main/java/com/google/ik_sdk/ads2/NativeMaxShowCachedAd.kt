/*
 * Shows a native MAX ad taken from the ready-ad cache in a widget layout, or reports a show
 * failure when no usable ad is there. Every constructor value is passed through unchanged to
 * showAdWithAdObject.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.applovin.IkObjectNativeMax
import com.dortalor.android.sdk.mediation.applovin.NativeMAX
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class NativeMaxShowCachedAd(
    private val nativeMax: NativeMAX,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val placement: String,
    private val context: IkmWidgetAdLayout,
    private val view: IKWidgetAdViewCore,
    private val callback: IKSdkShowWidgetAdListener,
) {

    suspend fun showCachedAd() {
        val adObj = nativeMax.getReadyAd()
        // Both the wrapper and its loaded ad must be non-null, because a wrapper alone has nothing
        // to display.
        if (adObj != null && adObj.loadedAd != null) {
            nativeMax.showLogD("showAd cache1")
            nativeMax.showAdWithAdObject(adObj, listener, adUnitId, placement, context, view, callback)
        } else {
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}

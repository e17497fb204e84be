/*
 * Shows the native MAX ad already attached to a display widget view, and fails fast if the view
 * holds no usable ad. Only the adObject stored on the view is used; nothing is fetched from a
 * cache here.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.applovin.IkObjectNativeMax
import com.dortalor.android.sdk.mediation.applovin.NativeMAX
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class NativeMaxShowPreparedAd(
    private val nativeMax: NativeMAX,
    private val view: IkmDisplayWidgetAdView,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val placement: String,
    private val callback: IKSdkShowWidgetAdListener,
    private val context: IkmWidgetAdLayout,
    private val bindingView: IKWidgetAdViewCore,
) {

    fun show() {
        nativeMax.showLogD("showAd pre show")
        // The safe cast checks only the wrapper class, because the generic type is erased at
        // runtime; an object of any other class gives null.
        val ad = view.adObject as? IKSdkBaseLoadedAd<IkObjectNativeMax>
        // On failure, listener and callback are both told NOT_VALID_ADS_TO_SHOW, and the method
        // returns before any show attempt.
        if (ad == null || ad.loadedAd == null) {
            nativeMax.showLogD("showAd pre not valid Ad,loadS 1")
            val code = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            listener.onAdShowFailed(nativeMax.adNetworkName, adUnitId, placement, IKAdError(code))
            callback.onAdShowFail(IKAdError(code))
            return
        }
        nativeMax.showAdWithAdObject(ad, listener, placement, adUnitId, context, bindingView, callback)
    }
}

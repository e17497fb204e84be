/*
 * Shows the native ad already attached to an IkmDisplayWidgetAdView instead of fetching one from
 * the cache. The view's adObject is cast to a loaded native ad. If that cast works and the object
 * holds an ad, the NativeGam renders it into the given layout and view core. Otherwise the show is
 * reported as failed.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.gam.NativeGam
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class NativeDisplayShowAction(
    private val gam: NativeGam,
    private val displayView: IkmDisplayWidgetAdView,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val placement: String,
    private val showListener: IKSdkShowWidgetAdListener,
    private val layout: IkmWidgetAdLayout,
    private val core: IKWidgetAdViewCore
) {
    fun execute() {
        gam.showLogD("showAd pre show")
        // The safe cast gives null for any adObject that is not an IKSdkBaseLoadedAd, so a wrong
        // type goes to the failure branch instead of throwing. The NativeAd type argument is
        // erased at runtime and is not checked.
        @Suppress("UNCHECKED_CAST")
        val adObject = displayView.adObject as? IKSdkBaseLoadedAd<NativeAd>
        if (adObject == null || adObject.loadedAd == null) {
            gam.showLogD("showAd pre not valid Ad,loadS 1")
            // Unlike the cached path, this failure reaches both listeners, each with
            // NOT_VALID_ADS_TO_SHOW.
            listener.onAdShowFailed(
                gam.adNetworkName,
                adUnitId,
                placement,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        gam.showAdWithAdObject(
            adObject,
            listener,
            placement,
            adUnitId,
            layout,
            core,
            showListener
        )
    }
}

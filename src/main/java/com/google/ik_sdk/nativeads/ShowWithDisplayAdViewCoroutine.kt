/*
 * Shows a native widget ad in a display ad view, choosing the network from the priority data the
 * view carries. It runs on the caller's thread and does not suspend; the show work is handed to
 * IKNativeController.mUiScope. Show events go to mSdkShowWidgetAdListener, wrapped in
 * ShowWithDisplayAdViewListener. A missing network is reported only to adListener.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.format.native_ads.IKNativeControllerSdkBaseListener
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.ShowWithDisplayAdViewListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.SdkDPWAdViewCore

internal fun ShowWithDisplayAdViewCoroutine(
    displayAdView: IkmDisplayWidgetAdView,
    adPlacement: String,
    adView: IKWidgetAdViewCore,
    shimmerLayout: IkmWidgetAdLayout,
    listener: IKNativeControllerSdkBaseListener,
    adListener: IKSdkShowWidgetAdListener?,
    mSdkShowWidgetAdListener: IKSdkShowWidgetAdListener
) {
    // adPriority is null when the view is not an SdkDPWAdViewCore or clX does not return an
    // SDKAdPriorityDto; both cases end in the AD_NETWORK_NULL branch.
    val adPriority = (displayAdView as? SdkDPWAdViewCore)?.clX(displayAdView) as? SDKAdPriorityDto
    val ad = when {
        adPriority?.adNetwork == AdNetwork.AD_MOB.value -> IKNativeController.admob
        adPriority?.adNetwork == AdNetwork.AD_MANAGER.value -> IKNativeController.adGam
        adPriority?.adNetwork == AdNetwork.AD_MAX.value -> IKNativeController.adMax
        else -> {
            null
        }
    }
    // A network that matches but has a null controller also takes the failure branch.
    if (ad != null) {
        ad.showAdWithAdView(
            IKNativeController.mUiScope,
            adPlacement,
            adView,
            shimmerLayout,
            "",
            displayAdView,
            listener,
            ShowWithDisplayAdViewListener(mSdkShowWidgetAdListener)
        )
    } else {
        // With a null adListener this failure is dropped, and mSdkShowWidgetAdListener is never
        // told of it.
        adListener?.onAdShowFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
    }
}

/*
 * Forwards a request to show a full-screen widget ad to
 * IKNativeFullScreenController.loadAndShowAd. Both show listeners are wrapped in a
 * ShowAdRelayListener, which also carries the ad unit id, the view, the layout and the base
 * listener. The error passed last is always NOT_VALID_ADS_TO_SHOW, and a new one is built on each
 * call.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController
import com.dortalor.android.sdk.format.native_ads.ShowAdRelayListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

suspend fun LoadAndShowFullScreenAd(
    adUnitId: String,
    widgetAdViewCore: IKWidgetAdViewCore,
    widgetLayout: IkmWidgetAdLayout,
    listener: IKSdkBaseListener,
    prodDetail: IKSdkProdWidgetDetailDto,
    listenerAdShow: IKSdkShowWidgetAdListener,
    iklistener: IKSdkShowWidgetAdListener?
) {
    // iklistener may be null while listenerAdShow may not. Both go into the relay, so the
    // controller receives one listener object.
    IKNativeFullScreenController.loadAndShowAd(
        adUnitId,
        widgetAdViewCore,
        widgetLayout,
        listener,
        prodDetail,
        ShowAdRelayListener(
            listenerAdShow,
            iklistener,
            adUnitId,
            widgetAdViewCore,
            widgetLayout,
            listener
        ),
        IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
    )
}

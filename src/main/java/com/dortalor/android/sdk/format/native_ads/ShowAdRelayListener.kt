/*
 * Relays show events from a full-screen native attempt. Showed and click events go to
 * showAdListener. A show failure is not forwarded; instead it triggers handleShowAvailableAd on
 * the controller's mUiScope with the stored screen, views and listeners. Reload events skip
 * showAdListener and go only to adListener, which may be null.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

/**
 * show Ad Relay Listener
 */
class ShowAdRelayListener(
    private val showAdListener: IKSdkShowWidgetAdListener,
    private val adListener: IKSdkShowWidgetAdListener?,
    private val screen: String,
    private val adView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val adsListener: IKSdkBaseListener
) : IKSdkShowWidgetAdListener {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        showAdListener.onAdShowed(adData)
    }

    override fun onAdClick() {
        showAdListener.onAdClick()
    }

    /**
     * The error argument is not used. The retry is launched and this call returns at once.
     */
    override fun onAdShowFail(error: IKAdError) {
        // Falls back to showing an already available ad
        IKNativeFullScreenController.handleShowAvailableAd(
            adListener, screen, adView, adLayout, adsListener, showAdListener,
            IKNativeFullScreenController.mUiScope
        )
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        adListener?.onAdReloaded(adData)
    }

    override fun onAdReloadFail(error: IKAdError) {
        adListener?.onAdReloadFail(error)
    }
}

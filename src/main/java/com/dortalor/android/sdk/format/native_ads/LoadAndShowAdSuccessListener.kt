/*
 * Relays show-widget events to a wrapped listener, except show failures.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener

class LoadAndShowAdSuccessListener(
    private val showAdListener: IKSdkShowWidgetAdListener
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        showAdListener.onAdClick()
    }

    /**
     * The body is empty, so a show failure never reaches showAdListener, while clicks, reloads and
     * successful shows do.
     */
    override fun onAdShowFail(error: IKAdError) {

    }

    override fun onAdReloadFail(error: IKAdError) {
        // For both reload results the interface's default runs before the event is forwarded.
        super.onAdReloadFail(error)
        showAdListener.onAdReloadFail(error)
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        showAdListener.onAdReloaded(adData)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        showAdListener.onAdShowed(adData)
    }

}

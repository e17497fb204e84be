/*
 * Adapts a ShowLastBackupAdListener to the widget show-listener interface, passing click,
 * show-failure and shown events straight to it.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener

internal class LastBackupAdListener(
    private val showAdListener: ShowLastBackupAdListener
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        showAdListener.onAdClick()
    }

    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    /**
     * Reload outcomes stay with the interface's own handling here, so the wrapped listener's
     * reload forwarding is not reached through this wrapper.
     */
    override fun onAdReloaded(ad: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(ad)
    }

    override fun onAdShowFail(error: IKAdError) {
        showAdListener.onAdShowFail(error)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        showAdListener.onAdShowed(adData)
    }
}

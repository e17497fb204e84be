/*
 * Makes an optional show-widget listener usable as non-null: every event goes to it when it is
 * present, and nothing happens otherwise.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener

class ShowAdListenerWrapper(
    private val adListener: IKSdkShowWidgetAdListener?
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        adListener?.onAdClick()
    }

    /**
     * With a null listener a failure is silently dropped.
     */
    override fun onAdShowFail(error: IKAdError) {
        adListener?.onAdShowFail(error)
    }

    override fun onAdReloadFail(error: IKAdError) {
        // For reload events the interface default runs first, and it still runs when no listener
        // is set.
        super.onAdReloadFail(error)
        adListener?.onAdReloadFail(error)
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        adListener?.onAdReloaded(adData)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        adListener?.onAdShowed(adData)
    }

}

/*
 * Passes showed, click and show-fail events straight through to a required, non-null listener.
 * Unlike AdLoadedShowListener, show failures are forwarded rather than dropped here.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener

/**
 * Relays show, click and show-fail events to [showAdListener].
 */
class ShowAdFailRelayListener(private val showAdListener: IKSdkShowWidgetAdListener) :
    IKSdkShowWidgetAdListener {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        showAdListener.onAdShowed(adData)
    }

    override fun onAdClick() {
        showAdListener.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        showAdListener.onAdShowFail(error)
    }
}

/*
 * Wraps an optional show listener so that showed and click events pass through while show failures
 * stop here. With a null listener, every event is silently dropped.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener

/**
 * Forwards show and click events to [showAdListener]; show failures are ignored.
 */
class AdLoadedShowListener(private val showAdListener: IKSdkShowWidgetAdListener?) : IKSdkShowWidgetAdListener {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        showAdListener?.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) { }

    override fun onAdClick() {
        showAdListener?.onAdClick()
    }
}

/*
 * Turns show outcomes into a Boolean for a coroutine awaiting it: true once the ad is shown, false
 * on a show failure. Every event is also forwarded to the callback.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import kotlinx.coroutines.CompletableDeferred

class LoadAndShowUnitForNetworkListener(
    private val result: CompletableDeferred<Boolean>,
    private val callback: IKSdkShowWidgetAdListener
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        callback.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        // The result is completed before the callback runs. CompletableDeferred keeps only the
        // first completion, so a later show or failure leaves it unchanged.
        result.complete(false)
        callback.onAdShowFail(error)
    }

    override fun onAdReloadFail(error: IKAdError) {
        super.onAdReloadFail(error)
        callback.onAdReloadFail(error)
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        callback.onAdReloaded(adData)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        result.complete(true)
        callback.onAdShowed(adData)
    }

}

/*
 * Forwards click and show outcomes of an ad displayed into an existing ad view to an optional
 * outer listener, and logs the show results under the IKNativeController_ tag.
 */
package com.dortalor.android.sdk.format.native_ads

import com.google.ik_sdk.nativeads.ShowFailLog
import com.google.ik_sdk.nativeads.showedLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs

internal class ShowWithDisplayAdViewListener(private val adListener: IKSdkShowWidgetAdListener?) :
    IKSdkShowWidgetAdListener {

    /**
     * Reload events are not relayed to adListener; only the interface's own handling runs.
     */
    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    override fun onAdReloaded(ad: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(ad)
    }

    override fun onAdClick() {
        adListener?.onAdClick()
    }

    /**
     * A null adListener skips forwarding, but the log is still written.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        adListener?.onAdShowed(adData)
        IKLogs.d("IKNativeController_") { showedLog }
    }

    override fun onAdShowFail(error: IKAdError) {
        adListener?.onAdShowFail(error)
        IKLogs.d("IKNativeController_") { ShowFailLog(error) }
    }
}

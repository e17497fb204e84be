/*
 * Wraps an optional listener for the last-resort backup ad and forwards all five callbacks to it,
 * logging show results under the IKNativeController_ tag.
 */
package com.dortalor.android.sdk.format.native_ads

import com.google.ik_sdk.nativeads.ShowLastBackupAdLog
import com.google.ik_sdk.nativeads.ShowLastBackupFailLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs

internal class ShowLastBackupAdListener(private val adListener: IKSdkShowWidgetAdListener?) :
    IKSdkShowWidgetAdListener {

    /**
     * Unlike the other wrappers, reload events go to the interface's own handling first and are
     * then forwarded.
     */
    override fun onAdReloadFail(error: IKAdError) {
        super.onAdReloadFail(error)
        adListener?.onAdReloadFail(error)
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        adListener?.onAdReloaded(adData)
    }

    /**
     * The outer listener is told before the log line is written, the same order used for failures
     * below.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        adListener?.onAdShowed(adData)
        IKLogs.d("IKNativeController_") { ShowLastBackupAdLog.invoke() }
    }

    override fun onAdShowFail(error: IKAdError) {
        adListener?.onAdShowFail(error)
        IKLogs.d("IKNativeController_") { ShowLastBackupFailLog(error).invoke() }
    }

    override fun onAdClick() {
        adListener?.onAdClick()
    }
}

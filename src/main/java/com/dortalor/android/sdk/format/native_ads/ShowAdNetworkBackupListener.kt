/*
 * Relays show events for a backup ad to an optional outer listener and logs each outcome under the
 * IKNativeController_ tag. Whether the backup shows or fails, the outer listener is told first and
 * then delayJob is handed to IKNativeController.cancelJob, so the job is dealt with once any show
 * outcome arrives.
 */
package com.dortalor.android.sdk.format.native_ads

import com.google.ik_sdk.nativeads.ShowAdNetworkBackupFailLog2
import com.google.ik_sdk.nativeads.ShowBackupAdShownLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs
import kotlinx.coroutines.Job

internal class ShowAdNetworkBackupListener(
    private val showAdListener: IKSdkShowWidgetAdListener?,
    private val delayJob: Job?
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        showAdListener?.onAdClick()
    }

    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    override fun onAdReloaded(ad: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(ad)
    }

    override fun onAdShowFail(error: IKAdError) {
        IKLogs.d("IKNativeController_") { ShowAdNetworkBackupFailLog2(error).invoke() }
        showAdListener?.onAdShowFail(error)
        IKNativeController.cancelJob(delayJob)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        IKLogs.d("IKNativeController_") { ShowBackupAdShownLog.invoke() }
        showAdListener?.onAdShowed(adData)
        IKNativeController.cancelJob(delayJob)
    }
}

/*
 * Listens to the primary network's attempt to show a native widget ad and decides what happens
 * next. A successful show is reported to the optional outer listener. A failure is not reported
 * there but becomes a backup attempt through IKNativeController.loadAndShowBackupAd, which gets
 * the screen, ad config, views, error and both listeners. In both cases delayJob is handed to
 * IKNativeController.cancelJob.
 */
package com.dortalor.android.sdk.format.native_ads

import com.google.ik_sdk.nativeads.ShowAdNetworkOnAdShowedLog
import com.google.ik_sdk.nativeads.ShowAdNetworkShowFailLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.Job

internal class ShowAdNetworkListener(
    private val showAdListener: IKSdkShowWidgetAdListener?,
    private val delayJob: Job,
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto,
    private val adView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val listener: IKSdkBaseListener
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        showAdListener?.onAdClick()
    }

    /**
     * Reload events are not relayed to showAdListener; only the interface's own handling runs.
     */
    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

    override fun onAdReloaded(ad: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(ad)
    }

    override fun onAdShowFail(error: IKAdError) {
        IKLogs.d("IKNativeController_") { ShowAdNetworkShowFailLog(error).invoke() }
        // The job is handed over before the backup starts, so it is settled for this attempt
        // before fallback work begins.
        IKNativeController.cancelJob(delayJob)
        // Primary network failed to show, fall back to the backup ad
        IKNativeController.loadAndShowBackupAd(
            screen,
            itemAds,
            adView,
            adLayout,
            error,
            showAdListener,
            listener
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        IKLogs.d("IKNativeController_") { ShowAdNetworkOnAdShowedLog.invoke() }
        showAdListener?.onAdShowed(adData)
        IKNativeController.cancelJob(delayJob)
    }
}

/*
 * Handles the load result of a backup native ad. On success it logs and asks IKNativeController to
 * show that backup in the given view and layout. On failure it logs and reports a show failure to
 * the optional widget listener.
 */
package com.dortalor.android.sdk.format.native_ads

import com.google.ik_sdk.nativeads.BackupLoadFailLog
import com.google.ik_sdk.nativeads.backupLoadedLog
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

class LoadAndShowBackupAdLoadListener(
    private val showAdListener: IKSdkShowWidgetAdListener?,
    private val adLoader: IKSdkBaseNativeAds<*>,
    private val screen: String,
    private val adView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val adNetwork: Ref.ObjectRef<AdNetwork>,
    private val listener: IKSdkBaseListener
) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        IKLogs.d("IKNativeController_", message = { backupLoadedLog })
        // adNetwork is read through the Ref when the load completes, so a value set after
        // construction is the one used; the last argument is passed as null.
        IKNativeController.showAdNetworkBackup(
            adLoader,
            screen,
            adView,
            adLayout,
            adNetwork.element,
            listener,
            showAdListener,
            null
        )
    }

    override fun onAdLoadFail(error: IKAdError) {
        IKLogs.d("IKNativeController_", message = { BackupLoadFailLog(error) })
        // A backup load failure is reported as a show failure.
        showAdListener?.onAdShowFail(error)
    }
}

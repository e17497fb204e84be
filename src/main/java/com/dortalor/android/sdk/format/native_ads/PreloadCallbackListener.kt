/*
 * Logs each preload outcome under the same tag as IKNativeFullScreenController, then forwards it
 * to callback. Because the log line comes first, it is written even if the callback throws.
 */
package com.dortalor.android.sdk.format.native_ads

import com.google.ik_sdk.nativeads.PreloadAdLoadFailErrorLog
import com.google.ik_sdk.nativeads.PreloadBackupLoadedLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs

/**
 * Logs preload results and forwards them to [callback].
 */
class PreloadCallbackListener(private val callback: IKSdkLoadAdCoreListener) : IKSdkLoadAdCoreListener {
    override fun onAdLoadFail(error: IKAdError) {
        IKLogs.d("IKNativeController_") { PreloadAdLoadFailErrorLog(error)() }
        callback.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        IKLogs.d("IKNativeController_") { PreloadBackupLoadedLog() }
        callback.onAdLoaded()
    }
}

/*
 * Wraps a load listener for preloads, logging each outcome under the IKNativeController_ tag
 * before forwarding it unchanged.
 */
package com.dortalor.android.sdk.format.native_ads

import com.google.ik_sdk.nativeads.PreloadLoadFailLog
import com.google.ik_sdk.nativeads.PreloadLogMessage
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs

class PreloadAdLogListener(
    private val callback: IKSdkLoadAdCoreListener
) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        IKLogs.d("IKNativeController_", message = PreloadLogMessage)
        callback.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        // The failure message is built inside a lambda, so the log text is only produced when
        // IKLogs evaluates it.
        IKLogs.d("IKNativeController_", message = { PreloadLoadFailLog(error) })
        callback.onAdLoadFail(error)
    }
}

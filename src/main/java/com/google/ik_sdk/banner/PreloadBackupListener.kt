package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/** Passes the result of a preload's backup load on to the preload's listener, if any. */
class PreloadBackupListener(private val listener: IKSdkLoadAdCoreListener?) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
    }
}

fun preloadAdListener(listener: IKSdkLoadAdCoreListener): IKSdkLoadAdCoreListener = PreloadBackupListener(listener)

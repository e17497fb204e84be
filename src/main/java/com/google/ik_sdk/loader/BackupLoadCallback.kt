/*
 * Logs a backup load's result under the controller, then hands it to the optional listener.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/** A backup load's result (BackupAdLoader), logged under the controller and handed on to listener. */
class BackupLoadCallback(
    private val listener: IKSdkLoadAdCoreListener?,
    private val controller: IKSdkBaseAdController,
) : IKSdkLoadAdCoreListener {
    /**
     * Logs before forwarding, even when listener is null.
     */
    override fun onAdLoaded() {
        controller.showLogSdk("loadBackupAd", AdLoadedLogLambda)
        listener?.onAdLoaded()
    }

    /**
     * The same error object is logged and then passed on.
     */
    override fun onAdLoadFail(error: IKAdError) {
        controller.showLogSdk("loadBackupAd", AdLoadFailLogLambda(error))
        listener?.onAdLoadFail(error)
    }
}

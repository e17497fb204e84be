/*
 * When invoked, it passes adsShowTimeoutCoroutine(listener) to IKSdkExt.launchWithSupervisorJob
 * with the SDK UI scope and the main dispatcher, then logs the first-open timeout message under
 * showSplashScreenAd.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

class ShowSplashAdAction(listener: IKShowAdListener) : Function0<Unit> {
    private val listener: IKShowAdListener

    init {
        this.listener = listener
    }

    override fun invoke() {
        IKSdkExt.launchWithSupervisorJob(IKSdkController.mUiScope, Dispatchers.Main) { adsShowTimeoutCoroutine(listener) }
        IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenTimeoutLog.INSTANCE)
    }
}

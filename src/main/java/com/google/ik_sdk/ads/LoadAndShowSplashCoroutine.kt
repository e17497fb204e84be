/*
 * Loads the splash-screen ad without a load listener, then asks the controller to show it and
 * report show events to the given listener.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class LoadAndShowSplashCoroutine(
    private val activity: Activity,
    private val listener: IKShowAdListener
) {
    suspend operator fun invoke() {
        IKSdkController.loadSplashScreenAd(activity, null)
        IKSdkController.showSplashScreenAd(activity, listener)
    }
}

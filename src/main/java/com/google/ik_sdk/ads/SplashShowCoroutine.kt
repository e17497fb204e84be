/*
 * Logs the splash-show request, then starts the first-ad flow for the activity only if the shared
 * guard is still unset.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener
import java.util.concurrent.atomic.AtomicBoolean

internal fun runSplashShow(
    showGuard: AtomicBoolean,
    activity: Activity,
    customCallback: IKSdkShowFirstAdListener
) {
    // Logging happens on every call, even when the guard is already claimed.
    IKSdkController.showLogSdk(
        "showSplashScreenAd",
        FinishLog
    )

    // Only the first caller gets to show the first ad.
    if (showGuard.compareAndSet(false, true)) {
        IKSdkController.runningShowFirstAd(activity, customCallback)
    }
}

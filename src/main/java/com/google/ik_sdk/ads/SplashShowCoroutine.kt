package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Once showGuard is true, later calls only log.
 */
internal fun runSplashShow(
    showGuard: AtomicBoolean,
    activity: Activity,
    customCallback: IKShowAdListener
) {
    // This log runs on every call, even when the guard blocks the show.
    IKSdkController.showLogSdk(
        "showSplashScreenAd",
        FinishLog.instance
    )

    // Only the first caller gets to show the first ad.
    if (showGuard.compareAndSet(false, true)) {
        IKSdkController.runningShowFirstAd(activity, customCallback)
    }
}

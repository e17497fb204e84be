/*
 * Starts FairBid initialization for the app id once an activity is found, then logs the init
 * status on the main thread.
 */
package com.google.ik_sdk.fairbid

import android.app.Activity
import com.fyber.FairBid
import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ResumeUtils(appId: String) {
    fun firstActivity(): Activity? {
        return IkmSdkCoreFunc.AppF.listActivity.filterValues { it != null }.values.firstOrNull()
    }

    // Up to three lookups, one second apart. If none finds an activity, the initializing flag is
    // cleared and initialization is abandoned.
    var activity = firstActivity()
    if (activity == null) {
        delay(1000L)
        activity = firstActivity()
    }
    if (activity == null) {
        delay(1000L)
        activity = firstActivity()
    }
    if (activity == null) {
        IKFairBidHelper.isInitializing.set(false)
        return
    }

    // A throw from configure or start also clears the flag, but the status logging below still
    // runs.
    try {
        IKLogs.dNone("IKFairBidHelper", StartInitLog)
        FairBid.configureForAppId(appId)
            .withFairBidListener(FairBidInitListener())
            .start(activity)
    } catch (t: Throwable) {
        IKFairBidHelper.isInitializing.set(false)
        IKLogs.dNone("IKFairBidHelper", InitFailLog(t))
    }

    CoroutineScope(Dispatchers.Main).launch {
        logInitStatus()
    }
}

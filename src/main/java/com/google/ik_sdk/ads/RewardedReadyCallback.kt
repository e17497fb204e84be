/*
 * Passes the rewarded controller's current readiness straight to the supplied callback.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.format.rewarded.IKRewardedController

internal suspend fun runRewardedReadyCallback(readyCallback: (Boolean) -> Unit) {
    readyCallback(IKRewardedController.isAdReady())
}

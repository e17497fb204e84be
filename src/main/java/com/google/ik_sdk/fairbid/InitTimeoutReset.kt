/*
 * Waits 30 seconds, then clears IKFairBidHelper.isInitializing; cancellation during the delay
 * skips the reset.
 */
package com.google.ik_sdk.fairbid

import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import kotlinx.coroutines.delay

suspend fun InitTimeoutReset() {
    delay(30000)
    IKFairBidHelper.isInitializing.set(false)
}

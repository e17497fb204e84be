/*
 * Clears isInitializing after 30 seconds; cancellation during the delay leaves it set.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import kotlinx.coroutines.delay

suspend fun resetInitTimeout() {
    delay(30000)
    IKApplovinHelper.isInitializing.set(false)
}

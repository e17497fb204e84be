/*
 * Waits 30000 ms, then clears the controller's ad-showing flag; if the coroutine is cancelled
 * during the wait, the flag stays set.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAdController

import kotlinx.coroutines.delay

class ResetAdShowingJob(
    private val controller: IKSdkBaseAdController,
) {
    suspend fun run() {
        delay(30000L)
        controller.setAdShowing(false)
    }
}

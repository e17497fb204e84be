/*
 * Suspends for 30 seconds, then clears adFirstLoading; cancelling during the delay leaves it set.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAdController

import kotlinx.coroutines.delay

/** Reset cờ adFirstLoading sau 30 s */
class FirstLoadingResetTask(private val controller: IKSdkBaseAdController) {
    suspend fun run() {
        delay(30_000)
        controller.adFirstLoading = false
    }
}

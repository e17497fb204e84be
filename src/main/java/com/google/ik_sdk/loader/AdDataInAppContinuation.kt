/*
 * Suspending wrapper that returns the controller's getAdDataInApp result for a null argument.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAdController

class AdDataInAppContinuation(
    private val controller: IKSdkBaseAdController,
) {
    suspend fun run(): Any? {
        return controller.getAdDataInApp(null)
    }
}

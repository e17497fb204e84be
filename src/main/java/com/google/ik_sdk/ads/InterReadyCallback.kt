/*
 * Reports whether an interstitial ad is ready by passing the controller's result to the callback.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.format.intertial.IKInterController

internal class InterReadyCallback(val callback: (Any) -> Unit) {

    suspend fun awaitReady() {
        callback(IKInterController.isAdReady())
    }
}

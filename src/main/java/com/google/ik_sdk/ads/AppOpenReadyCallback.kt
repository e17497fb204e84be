/*
 * Passes the app open controller's current ad-ready state to the supplied callback whenever run is
 * called.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.format.open_ads.IKAppOpenController

internal class AppOpenReadyCallback(
    private val readyCallback: (Boolean) -> Unit,
) {
    suspend fun run() {
        readyCallback(IKAppOpenController.isAdReady())
    }
}

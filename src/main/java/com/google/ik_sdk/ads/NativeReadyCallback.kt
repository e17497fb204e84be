/*
 * Passes the native controller's current readiness straight to the supplied callback.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.format.native_ads.IKNativeController

internal suspend fun runNativeReadyCallback(readyCallback: (Boolean) -> Unit) {
    readyCallback(IKNativeController.isAdReady())
}

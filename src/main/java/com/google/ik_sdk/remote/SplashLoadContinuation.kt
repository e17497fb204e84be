/*
 * Continues splash ad loading on the given controller, passing null as its argument.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

internal class SplashLoadContinuation(private val controller: CoreController) {
    suspend fun run() {
        controller.loadSplashScreenAdCore(null)
    }
}

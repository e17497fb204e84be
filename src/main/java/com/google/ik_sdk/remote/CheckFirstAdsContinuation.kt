/*
 * Wraps one call to the controller's checkAvailableFirstAds with all four boolean arguments set to
 * false, so it can be run from a suspend context.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

internal class CheckFirstAdsContinuation(
    private val controller: CoreController,
) {
    suspend fun run() {
        controller.checkAvailableFirstAds(
            false,
            false,
            false,
            false,
        )
    }
}

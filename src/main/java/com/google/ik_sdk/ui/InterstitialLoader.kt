/*
 * Starts loading the interstitial labelled "inter_custom", passing the given deferred wrapped in a
 * LoadAdResult to the controller.
 */
package com.google.ik_sdk.ui

import com.dortalor.android.sdk.activity.LoadAdResult
import com.dortalor.android.sdk.format.intertial.IKInterController
import kotlinx.coroutines.CompletableDeferred

class InterstitialLoader(
    private val deferred: CompletableDeferred<Any?>,
) {

    suspend fun load() = IKInterController.loadAdLabel("inter_custom", LoadAdResult(deferred))
}

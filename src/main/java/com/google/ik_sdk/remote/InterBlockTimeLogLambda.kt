/*
 * Builds a log line for a screen from the block time and the controller's last interstitial show
 * time.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

class InterBlockTimeLogLambda(
    private val screen: String,
    private val blockTime: Long,
    private val controller: CoreController
) : () -> String {
    override fun invoke(): String {
        val interAdBlockTime = controller.lastTimeShowInterAd

        // The last show time is read at invoke time, not at construction. For example, a blockTime
        // of 5000 and a lastTimeShowInterAd of 2000 logs 3000.
        return "screen=$screen block time: ${blockTime - interAdBlockTime}"
    }
}

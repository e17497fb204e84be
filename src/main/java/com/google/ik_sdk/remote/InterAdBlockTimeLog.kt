/*
 * Lazily formats how long after the last interstitial show the screen's start time falls. The
 * controller's value is read when the message is invoked.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

internal class InterAdBlockTimeLog(
    private val screen: String,
    private val startTime: Long,
    private val controller: CoreController,
) : () -> String {
    override fun invoke(): String {
        return "screen=$screen block time: ${startTime - controller.lastTimeShowInterAd}"
    }
}

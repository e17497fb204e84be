/*
 * Lazy log message that is built only when invoked, giving the time from the controller's last
 * interstitial show to startTime.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

internal class InterBlockTimeLog(
    private val screen: String,
    private val startTime: Long,
    private val controller: CoreController
) : Function0<String> {
    override fun invoke(): String {
        return "screen=$screen block time: " + (startTime - controller.lastTimeShowInterAd)
    }
}
